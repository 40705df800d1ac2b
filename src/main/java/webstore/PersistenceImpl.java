/*
 * Holds all store data in memory: one item list per username and one salted password token per
 * username. Passwords are hashed with PBKDF2-HMAC-SHA256 at registration and hashed again with the
 * stored salt at each check. Carts are created lazily, so any username, registered or not, gets an
 * empty cart on first use.
 */
package webstore;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class PersistenceImpl implements IPersistence {

	private final Map<String, List<String>> carts = new HashMap<String, List<String>>();
	/**
	 * Each value is Base64(salt) + ":" + Base64(hash). The colon never appears in Base64 output,
	 * so splitting on it yields exactly those two parts.
	 */
	private final Map<String,String> usernamePasswordTokens = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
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
		// List.remove(Object) drops only the first equal item; a missing item leaves the list
		// unchanged.
		this.carts.get(username).remove(item);
	}

	@Override
	public List<String> getCartItems(String username) {
		this.checkCartExistence(username);
		// This is a read-only view of the live list, so later cart changes show through it.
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
			String[] token = this.usernamePasswordTokens.get(username).split(":");
			return MessageDigest.isEqual(Base64.getDecoder().decode(token[1]), this.hash(password, Base64.getDecoder().decode(token[0])));
		}
		return false;
	}

	@Override
	public void registerUser(String username, String password) {
		byte[] salt = new byte[16];
		this.random.nextBytes(salt);
		// putIfAbsent keeps the first registration, so registering a taken username leaves the old
		// password in place.
		this.usernamePasswordTokens.putIfAbsent(username, Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(this.hash(password, salt)));
	}

	private byte[] hash(String password, byte[] salt) {
		try {
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 600000, 256)).getEncoded();
		} catch(GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

}
