/*
 * Runs one webstore flow end to end: register a user, log in for a session ID, add and remove cart
 * items with that session, print the cart, and log out.
 */
package example;

import java.util.List;

import javax.naming.AuthenticationException;

import webstore.IWebstore;
import webstore.WebstoreImpl;

public class Example {

	public static void main(String[] args) throws AuthenticationException {
		IWebstore webstore = WebstoreImpl.getWebstore();
		webstore.register("alice", "secret");
		// The returned session ID goes with the same username on every cart call below.
		String sessionID = webstore.login("alice", "secret");

		webstore.addItemToCart(sessionID, "alice", "book");
		webstore.addItemToCart(sessionID, "alice", "pen");
		webstore.removeItemFromCart(sessionID, "alice", "pen");

		List<String> items = webstore.getCartItems(sessionID, "alice");
		System.out.println("Cart of alice: " + items);
		webstore.logout(sessionID);
	}
}
