/*
 * Passes cart operations straight to the injected persistence, keyed by username, with no session
 * check of its own. setPersistence must be called first.
 */
package webstore;

import java.util.ArrayList;
import java.util.List;

final class CartImpl implements ICart {

	private static CartImpl INSTANCE = new CartImpl();
	private IPersistence persistence;

	private CartImpl() {
		// Singleton
	}

	public static ICart getCart() {
		return CartImpl.INSTANCE;
	}

	public static void setPersistence(IPersistence persistence) {
		CartImpl.INSTANCE.persistence = persistence;
	}

	@Override
	public void addItemToCart(String username, String item) {
		this.persistence.addItemToCart(username, item);
	}

	@Override
	public void removeItemFromCart(String username, String item) {
		this.persistence.removeItemFromCart(username, item);
	}

	@Override
	public List<String> getCartItems(String username) {
		// Copies into a new list, so callers get a snapshot they can change without touching the
		// stored cart.
		return new ArrayList<String>(this.persistence.getCartItems(username));
	}



}
