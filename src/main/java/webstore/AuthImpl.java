/*
 * Keeps one in-memory session ID per username. login checks the password through the injected
 * persistence and stores a random UUID, which isUserLoggedIn and logout then match against.
 * setPersistence must run first.
 */
package webstore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AuthImpl implements IAuth {

	private final Map<String, String> sessions = new HashMap<String, String>();
	private static AuthImpl INSTANCE = new AuthImpl();
	private IPersistence persistence;

	private AuthImpl() {
		// Singleton
	}

	public static IAuth getAuth() {
		return INSTANCE;
	}

	public static void setPersistence(IPersistence persistence) {
		INSTANCE.persistence = persistence;
	}

	@Override
	public String login(String username, String password) {
		String sessionID = null;
		if(this.persistence.isPasswordValid(username, password)) {
			sessionID = UUID.randomUUID().toString();
			// A later login overwrites this entry, so the user's older session ID stops working.
			this.sessions.put(username, sessionID);
		}
		return sessionID;
	}

	@Override
	public void logout(String sessionID) {
		for(Map.Entry<String, String> entry : this.sessions.entrySet()) {
			if(entry.getValue().equals(sessionID)) {
				this.sessions.remove(entry.getKey());
				// Leaving the loop right after remove avoids iterating over a changed map.
				break;
			}
		}
	}

	@Override
	public boolean isUserLoggedIn(String sessionID, String username) {
		return this.sessions.containsKey(username) && this.sessions.get(username).equals(sessionID);
	}




}
