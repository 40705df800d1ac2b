package webstore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PersistenceImpl implements IPersistence {

	private final Map<String, List<String>> carts = new HashMap<String, List<String>>();
	private final Map<String,String> usernamePasswordTokens = new HashMap<String, String>();
	private static PersistenceImpl INSTANCE = new PersistenceImpl();

	private PersistenceImpl() {
		// Singleton
	}

	public static IPersistence getPersistence() {
		return INSTANCE;
	}

	@Override
	public void addItemToCart(String username, String item) {
		this.checkCartExistence(username);
		this.carts.get(username).add(item);
	}

	@Override
	public void removeItemFromCart(String username, String item) {
		this.checkCartExistence(username);
		this.carts.get(username).remove(item);
	}

	@Override
	public List<String> getCartItems(String username) {
		this.checkCartExistence(username);
		return Collections.unmodifiableList(this.carts.get(username));
	}

	private void checkCartExistence(String username) {
		if(!this.carts.containsKey(username)) {
			this.carts.put(username, new ArrayList<String>());
		}
	}

	@Override
	public boolean isPasswordValid(String username, String password) {
		if(this.usernamePasswordTokens.containsKey(username)) {
			return this.usernamePasswordTokens.get(username).equals(password);
		}
		return false;
	}

	@Override
	public void registerUser(String username, String password) {
		this.usernamePasswordTokens.put(username, password);
	}

}
