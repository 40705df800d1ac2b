/*
 * Public entry point for registering, logging in for a session ID and logging out. Each cart call
 * must pass a session ID matching the username, or it throws AuthenticationException.
 */
package webstore;

import java.util.List;

import javax.naming.AuthenticationException;

public interface IWebstore {
	void register(String username, String password);
	String login(String username,String password);
	void logout(String sessionID);
	void addItemToCart(String sessionID, String username, String item) throws AuthenticationException;
	void removeItemFromCart(String sessionID, String username, String item) throws AuthenticationException;
	List<String> getCartItems(String sessionID, String username) throws AuthenticationException;
}
