package chain.base.mod.security.atomic;

import static chain.base.mod.security.Callers.caller;
import static chain.base.mod.security.Callers.refused;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public
class RoleAtomicsTest
{

	@Test
	public
	void principalAndRoleAtomics()
	{
		// Null paras are fine; only the caller matters.
		new PrincipalAtomic().check(null, caller("42"));
		refused(new PrincipalAtomic(), null, null);

		new RoleAtomic("admin").check(null, caller("1", "admin"));
		refused(new RoleAtomic("admin"), null, caller("42", "user"));

		RolesAtomic roles = new RolesAtomic();
		// Any one of the listed roles is enough.
		roles.getRoles().addAll(Arrays.asList("admin", "editor"));
		roles.check(null, caller("2", "editor"));
		refused(roles, null, caller("42", "user"));
	}

	@Test
	public
	void roleListAtomicNeedsOneRoleOrWithCheckAndAll()
	{
		RoleListAtomic atomic = new RoleListAtomic(Arrays.asList("admin", "editor"));
		atomic.check(null, caller("2", "editor"));
		refused(atomic, null, caller("42", "user"));

		// setCheckAnd requires every listed role.
		atomic.setCheckAnd(true);
		atomic.check(null, caller("1", "admin", "editor"));
		refused(atomic, null, caller("2", "editor"));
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

		// Holding user and admin selects admin, the earlier entry in the list, whose check is
		// unchecked.
		atomic.check(null, caller("1", "user", "admin"));
		atomic.check(null, caller("42", "user", "verified"));
		// Holding user without verified is refused by user's own atomic.
		refused(atomic, null, caller("43", "user"));
		// guest is listed but not mapped, so the default ErrorAtomic refuses it.
		refused(atomic, null, caller("44", "guest"));
		refused(atomic, null, null);

		// With no list and no default, a mapped role still decides and an unmapped one is refused.
		RoleMapAtomic mapOnly = new RoleMapAtomic();
		mapOnly.setRoleMap(roleMap);
		mapOnly.check(null, caller("1", "admin"));
		refused(mapOnly, null, caller("43", "user"));
		refused(mapOnly, null, caller("44", "guest"));
	}

	@Test
	public
	void atomicListNeedsEveryAtomicAndErrorOrUncheckedDecideAlone()
	{
		List<AtomicSecurity> atomics = Arrays.<AtomicSecurity>asList(new UncheckedAtomic(), new RoleAtomic("admin"));
		new AtomicList(atomics).check(null, caller("1", "admin"));
		// Every atomic must pass; UncheckedAtomic doesn't override the RoleAtomic.
		refused(new AtomicList(atomics), null, caller("42", "user"));

		// UncheckedAtomic passes even a null caller, while ErrorAtomic refuses even admin.
		new UncheckedAtomic().check(null, null);
		refused(new ErrorAtomic(), null, caller("1", "admin"));
	}

}
