/*
 * Forwards registration to the injected persistence. setPersistence must be called before
 * register, which WebstoreImpl's constructor does.
 */
package webstore;

class UserImpl implements IUser {

	private static UserImpl INSTANCE = new UserImpl();
	private IPersistence persistence;

	private UserImpl() {
		// Singleton
	}

	public static IUser getUser() {
		return INSTANCE;
	}

	public static void setPersistence(IPersistence persistence) {
		INSTANCE.persistence = persistence;
	}

	@Override
	public void register(String username, String password) {
		this.persistence.registerUser(username, password);
	}

}
