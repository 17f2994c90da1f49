/*
 * Checks that UserManager keeps a login across a simulated restart, and that logout ends the
 * session but keeps the stored account. restart sets the static instance and currentUser fields to
 * null through reflection, so the next getInstance can only use what was stored.
 */
package com.evrovel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.evrovel.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

	/** What a new start of the app sees: nothing in memory, only what was stored. */
	private static UserManager restart() throws Exception {
		// getDeclaredField throws NoSuchFieldException if either field is renamed, which fails the
		// test.
		for (String name : new String[] { "instance", "currentUser" }) {
			Field field = UserManager.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		return UserManager.getInstance();
	}

	@Test
	public void loginLastsAcrossAStartAndLogoutKeepsTheAccount() throws Exception {
		UserManager manager = restart();
		assertFalse(manager.isLoggedIn());
		User user = new User();
		user.setAccount("13800000000");
		user.setUserId("42");
		UserManager.setCurrentUser(user);
		// persist stores the current user so that the restart below finds it.
		UserManager.persist();

		manager = restart();
		assertTrue(manager.isLoggedIn());
		assertEquals("42", UserManager.getCurrentUser().getUserId());

		manager.logout();
		manager = restart();
		assertFalse(manager.isLoggedIn());
		// After logout, getUserInfo has no user id, while getUser still returns the account.
		assertNull(manager.getUserInfo().getUserId());
		assertEquals("13800000000", manager.getUser().getAccount());
	}
}
