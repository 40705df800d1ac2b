/*
 * Contract for session handling: issue, end and verify a user's session ID.
 */
package webstore;

interface IAuth {
	String login(String username, String password);
	void logout(String sessionID);
	boolean isUserLoggedIn(String sessionID, String username);
}
