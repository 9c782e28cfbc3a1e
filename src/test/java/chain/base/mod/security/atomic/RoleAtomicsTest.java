package chain.base.mod.security.atomic;

import static chain.base.mod.security.Callers.caller;
import static org.junit.Assert.*;

import chain.error.AtomicError;
import chain.security.ChainPrincipal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public
class RoleAtomicsTest
{

	private static
	void refused(AtomicSecurity atomic, ChainPrincipal principal)
	{
		try
		{
			atomic.check(null, principal);
			fail(atomic + " passed " + principal);
		} catch (AtomicError expected)
		{}
	}

	@Test
	public
	void principalAndRoleAtomics()
	{
		new PrincipalAtomic().check(null, caller("42"));
		refused(new PrincipalAtomic(), null);

		new RoleAtomic("admin").check(null, caller("1", "admin"));
		refused(new RoleAtomic("admin"), caller("42", "user"));

		RolesAtomic roles = new RolesAtomic();
		roles.getRoles().addAll(Arrays.asList("admin", "editor"));
		roles.check(null, caller("2", "editor"));
		refused(roles, caller("42", "user"));
	}

	@Test
	public
	void roleListAtomicNeedsOneRoleOrWithCheckAndAll()
	{
		RoleListAtomic atomic = new RoleListAtomic(Arrays.asList("admin", "editor"));
		atomic.check(null, caller("2", "editor"));
		refused(atomic, caller("42", "user"));

		atomic.setCheckAnd(true);
		atomic.check(null, caller("1", "admin", "editor"));
		refused(atomic, caller("2", "editor"));
	}

	@Test
	public
	void roleMapAtomicChecksTheFirstMappedRoleElseTheDefault()
	{
		Map<String, AtomicSecurity> roleMap = new HashMap<String, AtomicSecurity>();
		roleMap.put("admin", new UncheckedAtomic());
		roleMap.put("user", new RoleAtomic("verified"));
		RoleMapAtomic atomic = new RoleMapAtomic();
		atomic.setRoleMap(roleMap);
		atomic.setAtomicRoles(Arrays.asList("guest", "admin", "user"));
		atomic.setDefaultAtomic(new ErrorAtomic());

		atomic.check(null, caller("1", "user", "admin"));
		atomic.check(null, caller("42", "user", "verified"));
		refused(atomic, caller("43", "user"));
		refused(atomic, caller("44", "guest"));
		refused(atomic, null);
	}

	@Test
	public
	void atomicListNeedsEveryAtomicAndErrorOrUncheckedDecideAlone()
	{
		List<AtomicSecurity> atomics = Arrays.<AtomicSecurity>asList(new UncheckedAtomic(), new RoleAtomic("admin"));
		new AtomicList(atomics).check(null, caller("1", "admin"));
		refused(new AtomicList(atomics), caller("42", "user"));

		new UncheckedAtomic().check(null, null);
		refused(new ErrorAtomic(), caller("1", "admin"));
	}

}
