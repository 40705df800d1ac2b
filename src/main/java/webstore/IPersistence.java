/*
 * Storage contract shared by the cart, login and registration code: per-user cart items and
 * password checks.
 */
package webstore;

import java.util.List;

interface IPersistence {
	void addItemToCart(String username, String item);
	void removeItemFromCart(String username, String item);
	List<String> getCartItems(String username);
	boolean isPasswordValid(String username, String password);
	void registerUser(String username, String password);
}
