/*
 * Tests the resource atomics. Folder limits add allowed folders to a ResourceFilter. Name and
 * limit checks refuse paths that are missing, escape with "..", or lie outside the allowed prefix
 * or folders. A prefix map picks the atomic by path prefix.
 */
package chain.base.mod.security.atomic;

import static chain.base.mod.security.Callers.caller;
import static chain.base.mod.security.Callers.refused;
import static org.junit.Assert.*;

import inc.chaos.data.media.ResourceFilter;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public
class ResourceLimitsTest
{

	/**
	 * Builds a filter with only a path, which may be null.
	 */
	private static
	ResourceFilter filter(String path)
	{
		ResourceFilter filter = new ResourceFilter();
		filter.setPath(path);
		return filter;
	}

	@Test
	public
	void folderLimitsAddTheFolders()
	{
		ResourceFilter filter = filter(null);
		filter.addFolderName("tmp");
		// FolderLimit appends after the existing "tmp" and needs no caller.
		new FolderLimit("public").check(new Object[]{filter}, null);
		// The user folder is the folder, "/" and the caller's name, here "home/42".
		new UserFolderLimit("home").check(new Object[]{filter}, caller("42"));
		assertEquals(Arrays.asList("tmp", "public", "home/42"), filter.getFolderNames());

		FolderLimit clearing = new FolderLimit("public");
		// With clearing on, the earlier folders are dropped, leaving only "public".
		clearing.setClearFolders(true);
		clearing.check(new Object[]{filter}, null);
		assertEquals(Arrays.asList("public"), filter.getFolderNames());

		// A user folder cannot be built without a caller.
		refused(new UserFolderLimit("home"), filter, null);
	}

	@Test
	public
	void resourceNameCheckRefusesMissingEscapingOrForeignPaths()
	{
		ResourceNameCheck check = new ResourceNameCheck("public/");
		check.check(new Object[]{filter("public/a.png")}, null);
		// A null path, a path escaping with "..", and a path under another prefix are all refused.
		for (String path : new String[]{null, "public/../etc", "home/a.png"})
			refused(check, filter(path), null);
	}

	@Test
	public
	void resourceLimitCheckKeepsThePathInTheLimitsFolders()
	{
		// The path must lie in the folders the set limit yields, here "home/42".
		ResourceLimitCheck check = new ResourceLimitCheck();
		check.setLimit(new UserFolderLimit("home"));
		check.check(new Object[]{filter("home/42/a.png")}, caller("42"));
		// "home/420" shows that a folder matches only whole segments, not as a plain string
		// prefix; "home/42/../7" shows that ".." cannot climb out.
		for (String path : new String[]{"home/7/a.png", "home/420/a.png", "home/42/../7/a.png"})
			refused(check, filter(path), caller("42"));

		// With UncheckedAtomic as the limit, a path in another user's folder passes.
		check.setLimit(new UncheckedAtomic());
		check.check(new Object[]{filter("home/7/a.png")}, caller("42"));
	}

	@Test
	public
	void resourceMapAtomicChecksTheAtomicOfThePathPrefix()
	{
		// A LinkedHashMap keeps the prefixes in insertion order.
		Map<Object, AtomicSecurity> atomics = new LinkedHashMap<Object, AtomicSecurity>();
		atomics.put("public/", new UncheckedAtomic());
		atomics.put("home/", new PrincipalAtomic());
		ResourceMapAtomic atomic = new ResourceMapAtomic(atomics);

		// A plain String parameter is taken as the path, and so is a filter's path.
		atomic.check(new Object[]{"public/a.png"}, null);
		atomic.check(new Object[]{filter("home/42/a.png")}, caller("42"));
		// "home/" maps to PrincipalAtomic, which refuses a null caller.
		refused(atomic, filter("home/42/a.png"), null);
		// ".." is refused even under the unchecked "public/" prefix.
		refused(atomic, "public/../etc", caller("42"));
		// A path matching no prefix is refused.
		refused(atomic, "etc/passwd", caller("42"));
	}

	@Test
	public
	void streamReadAccessNeedsAPath()
	{
		// Reading needs only a non-null path; no caller is required.
		new StreamReadAccess().check(new Object[]{filter("tmp/a.png")}, null);
		refused(new StreamReadAccess(), filter(null), null);
	}

}
