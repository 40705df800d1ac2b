/*
 * Checks the IWebstore contract for registration, login, cart add, remove and listing, and the
 * session checks that guard the cart. A bad login yields null rather than throwing. Cart calls
 * throw AuthenticationException for a session that is made up, logged out, or issued to another
 * user. Each test uses its own usernames, so results don't depend on which users other tests
 * registered.
 */
package webstore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import javax.naming.AuthenticationException;

import org.junit.jupiter.api.Test;

class WebstoreTest {

	private final IWebstore webstore = WebstoreImpl.getWebstore();

	/**
	 * Derives the password from the username, so "add-user" gets "pw-add-user"; registration and
	 * login always match.
	 */
	private String registerAndLogin(String username) {
		this.webstore.register(username, "pw-" + username);
		return this.webstore.login(username, "pw-" + username);
	}

	@Test
	void registerLetsTheUserLogIn() {
		assertNull(this.webstore.login("reg-user", "pw"));
		this.webstore.register("reg-user", "pw");
		assertNotNull(this.webstore.login("reg-user", "pw"));
		// Registering an existing name again must not replace the password: the old one still
		// works and the new one is refused.
		this.webstore.register("reg-user", "other");
		assertNotNull(this.webstore.login("reg-user", "pw"));
		assertNull(this.webstore.login("reg-user", "other"));
	}

	@Test
	void loginGivesNullForWrongPasswordOrUnknownUser() {
		this.webstore.register("login-user", "right");
		assertNull(this.webstore.login("login-user", "wrong"));
		assertNull(this.webstore.login("login-nobody", "right"));
	}

	@Test
	void addItemToCartPutsItInTheCart() throws AuthenticationException {
		String sessionID = registerAndLogin("add-user");
		this.webstore.addItemToCart(sessionID, "add-user", "book");
		assertEquals(Arrays.asList("book"), this.webstore.getCartItems(sessionID, "add-user"));
	}

	@Test
	void removeItemFromCartTakesOneOfTwoEqualItems() throws AuthenticationException {
		String sessionID = registerAndLogin("remove-user");
		this.webstore.addItemToCart(sessionID, "remove-user", "pen");
		this.webstore.addItemToCart(sessionID, "remove-user", "pen");
		// Removing "pen" once from ["pen", "pen"] leaves ["pen"], so remove drops one occurrence,
		// not every equal item.
		this.webstore.removeItemFromCart(sessionID, "remove-user", "pen");
		assertEquals(Arrays.asList("pen"), this.webstore.getCartItems(sessionID, "remove-user"));
	}

	@Test
	void getCartItemsListsEachUsersOwnCart() throws AuthenticationException {
		String first = registerAndLogin("list-first");
		String second = registerAndLogin("list-second");
		this.webstore.addItemToCart(first, "list-first", "lamp");
		this.webstore.addItemToCart(first, "list-first", "book");
		// Items come back in insertion order, and the second user's cart stays empty.
		assertEquals(Arrays.asList("lamp", "book"), this.webstore.getCartItems(first, "list-first"));
		assertEquals(Collections.emptyList(), this.webstore.getCartItems(second, "list-second"));
	}

	@Test
	void logoutEndsTheSession() {
		String sessionID = registerAndLogin("logout-user");
		this.webstore.logout(sessionID);
		assertCartRefused(sessionID, "logout-user");
	}

	@Test
	void cartRefusesMadeUpOrOtherUsersSession() {
		String otherSession = registerAndLogin("auth-other");
		registerAndLogin("auth-user");
		assertCartRefused("made-up-session", "auth-user");
		// otherSession is a live session, but it belongs to auth-other, so it must not open
		// auth-user's cart.
		assertCartRefused(otherSession, "auth-user");
	}

	/**
	 * Each cart operation must reject the pair on its own, because assertThrows checks each call
	 * separately.
	 */
	private void assertCartRefused(String sessionID, String username) {
		assertThrows(AuthenticationException.class, () -> this.webstore.addItemToCart(sessionID, username, "book"));
		assertThrows(AuthenticationException.class, () -> this.webstore.removeItemFromCart(sessionID, username, "book"));
		assertThrows(AuthenticationException.class, () -> this.webstore.getCartItems(sessionID, username));
	}
}
