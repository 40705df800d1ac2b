/*
 * Contract for creating a user account from a username and password.
 */
package webstore;

interface IUser {
	void register(String username, String password);
}
