/*
 * Wires the authentication, cart and user singletons to one shared persistence store and acts as
 * the facade over them. Login, logout and registration pass straight through. Each cart method
 * first asks auth whether the session ID belongs to the username and throws
 * AuthenticationException otherwise.
 */
package webstore;

import java.util.List;

import javax.naming.AuthenticationException;

public class WebstoreImpl implements IWebstore {

	private static WebstoreImpl INSTANCE = new WebstoreImpl();

	private final IPersistence persistence;
	private final ICart cart;
	private final IUser user;
	private final IAuth auth;

	/**
	 * Runs once, while the static INSTANCE is built, and hands the same persistence to every
	 * component so they all see the same users and carts.
	 */
	private WebstoreImpl() {
		persistence = PersistenceImpl.getPersistence();
		cart = CartImpl.getCart();
		user = UserImpl.getUser();
		auth = AuthImpl.getAuth();

		CartImpl.setPersistence(persistence);
		UserImpl.setPersistence(persistence);
		AuthImpl.setPersistence(persistence);
	}

	public static IWebstore getWebstore() {
		return INSTANCE;
	}

	@Override
	public void addItemToCart(String sessionID, String username, String item) throws AuthenticationException {
		// The session must match this exact username, so a valid session of another user is
		// refused.
		if(this.auth.isUserLoggedIn(sessionID, username)) {
			this.cart.addItemToCart(username, item);
		} else {
			throw new AuthenticationException();
		}
	}

	@Override
	public void removeItemFromCart(String sessionID, String username, String item) throws AuthenticationException {
		if(this.auth.isUserLoggedIn(sessionID, username)) {
			this.cart.removeItemFromCart(username, item);
		} else {
			throw new AuthenticationException();
		}
	}

	@Override
	public List<String> getCartItems(String sessionID, String username) throws AuthenticationException {
		if(this.auth.isUserLoggedIn(sessionID, username)) {
			return this.cart.getCartItems(username);
		}
		throw new AuthenticationException();
	}

	@Override
	public String login(String username, String password) {
		return this.auth.login(username, password);
	}

	@Override
	public void logout(String sessionID) {
		this.auth.logout(sessionID);
	}

	@Override
	public void register(String username, String password) {
		this.user.register(username, password);
	}
}
