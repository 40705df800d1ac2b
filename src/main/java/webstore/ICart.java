/*
 * Contract for changing and reading one user's cart, named by username.
 */
package webstore;

import java.util.List;

interface ICart {
	void addItemToCart(String username, String item);
	void removeItemFromCart(String username, String item);
	List<String> getCartItems(String username);
}
