/*
 * Stores string, int, long and boolean values in a private SharedPreferences file as Base64 text
 * of AES ciphertext, and when encryptKeys is set stores the entry names the same way. The
 * constructor builds three Cipher objects, and initCiphers keys them all from the SHA-256 digest
 * of the secret string. Values pass through writer on put and through reader on get, while names
 * pass through keyWriter. Every typed put turns its value into text first and the matching get
 * parses the decrypted text back, so each entry must be read with the getter for the type it was
 * written with. Crypto and encoding failures surface as the unchecked SecurePreferencesException.
 */
package ar.edu.ixterio.semmobile.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences wrapper that stores values AES encrypted (and optionally the keys too),
 * using a fixed IV and a key derived from the given secure key.
 */
public class SecurePreferences {

    private static final String SECRET_KEY_HASH_TRANSFORMATION = "SHA-256";
    private static final String CHARSET = "UTF-8";
    /**
     * Names are encrypted without an IV, so one name always gives the same ciphertext; toKey
     * relies on that to find an entry again on later calls.
     */
    private static final String KEY_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    /**
     * Values use CBC with the IV from getIv; reader and writer get the same key and IV, which is
     * what lets reader undo what writer produced.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final Cipher writer;
    private final Cipher reader;
    private final Cipher keyWriter;

    private final SharedPreferences preferences;
    /**
     * Fixed at construction; reopening an existing file with the other setting makes its earlier
     * entries unreachable, because lookups would use plain names where encrypted ones were stored,
     * or the reverse.
     */
    private final boolean encryptKeys;

    /**
     * @throws SecurePreferencesException if there is any error.
     */
    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        try {
            this.writer = Cipher.getInstance(TRANSFORMATION);
            this.reader = Cipher.getInstance(TRANSFORMATION);
            this.keyWriter = Cipher.getInstance(KEY_TRANSFORMATION);
            // Ciphers are keyed before the SharedPreferences handle is fetched, so a key or
            // algorithm error aborts construction before any store is touched.
            initCiphers(secureKey);

            preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

            this.encryptKeys = encryptKeys;
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    private static byte[] convert(Cipher cipher, byte[] input) {
        try {
            // doFinal returns the cipher to its initialized state, so the same Cipher object
            // serves every later call without re-init. A checked error, such as bad padding on a
            // value written under another key, is rethrown unchecked.
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new SecurePreferencesException(e);
        }
    }

    private void putValue(String key, String value) {
        final String secureValueEncoded = encrypt(value, writer);
        // The name goes through toKey, as in the getters, containsKey and removeValue, so all of
        // them address the same stored entry.
        final String secureKey = toKey(key);
        // apply writes to disk asynchronously and reports no result; use commit when the outcome
        // matters.
        preferences.edit().putString(secureKey, secureValueEncoded).apply();
    }

    private String toKey(String key) {
        if (encryptKeys) {
            return encrypt(key, keyWriter);
        } else {
            return key;
        }
    }

    /**
     * Clears all values from the preferences.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Attempts immediate, synchronous write of the preferences.
     *
     * @return true if succeed, false otherwise.
     */
    public boolean commit() {
        return preferences.edit().commit();
    }

    public boolean containsKey(String key) {
        final String secureKey = toKey(key);
        return preferences.contains(secureKey);
    }

    protected byte[] createKeyBytes(String secureKey) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        final MessageDigest md = MessageDigest.getInstance(SECRET_KEY_HASH_TRANSFORMATION);
        md.reset();
        // SHA-256 always yields 32 bytes, giving a 256-bit AES key; for example a 5-character
        // secret and a 100-character one both become 32 key bytes.
        final byte[] keyBytes = md.digest(secureKey.getBytes(CHARSET));
        return keyBytes;
    }

    protected String decrypt(String securedEncodedValue) {
        // Expects the NO_WRAP Base64 that encrypt produces; text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException.
        final byte[] securedValue = Base64.decode(securedEncodedValue, Base64.NO_WRAP);
        final byte[] value = convert(reader, securedValue);
        try {
            return new String(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    protected String encrypt(final String value, final Cipher cipher) {
        byte[] secureValue;
        try {
            // A null value fails here with NullPointerException, before any encryption happens.
            secureValue = convert(cipher, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
        // NO_WRAP keeps the result on one line with no line breaks, so decrypt decodes exactly the
        // bytes that were encrypted.
        String secureValueEncoded = Base64.encodeToString(secureValue, Base64.NO_WRAP);
        return secureValueEncoded;
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        final String securedEncodedValue = preferences.getString(toKey(key), null);
        if (securedEncodedValue == null) {
            return defaultValue;
        }
        final String value = decrypt(securedEncodedValue);
        // parseBoolean gives true only for the text "true" in any letter case, so any other stored
        // text reads as false rather than failing.
        return Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defaultValue) {
        final String securedEncodedValue = preferences.getString(toKey(key), null);
        if (securedEncodedValue == null) {
            return defaultValue;
        }
        final String value = decrypt(securedEncodedValue);
        // Stored text that is not a decimal int, such as a value written by putLong beyond the int
        // range, throws NumberFormatException.
        return Integer.parseInt(value);
    }

    protected IvParameterSpec getIv() {
        // AES uses a 16-byte block, so the IV is the first 16 bytes of the literal below, taken in
        // the platform default charset; the same bytes come back on every call.
        byte[] iv = new byte[writer.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, writer.getBlockSize());
        return new IvParameterSpec(iv);
    }

    public long getLong(String key, long defaultValue) {
        final String securedEncodedValue = preferences.getString(toKey(key), null);
        if (securedEncodedValue == null) {
            return defaultValue;
        }
        final String value = decrypt(securedEncodedValue);
        return Long.parseLong(value);
    }

    protected SecretKeySpec getSecretKey(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes = createKeyBytes(key);
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, TRANSFORMATION);
        return secretKey;
    }

    public String getString(String key, String defaultValue) {
        final String securedEncodedValue = preferences.getString(toKey(key), null);
        if (securedEncodedValue == null) {
            return defaultValue;
        }
        // Strings need no parsing after decryption; a missing entry returns defaultValue, which
        // may be null.
        return decrypt(securedEncodedValue);
    }

    protected void initCiphers(String secureKey) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        IvParameterSpec ivSpec = getIv();
        SecretKeySpec secretKey = getSecretKey(secureKey);

        writer.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        reader.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

        // keyWriter takes no IV, matching its ECB mode, and only encrypts; names are never
        // decrypted, since lookups compare encrypted forms.
        keyWriter.init(Cipher.ENCRYPT_MODE, secretKey);
    }

    public void putBoolean(String key, boolean value) {
        putValue(key, Boolean.toString(value));
    }

    public void putInt(String key, int value) {
        putValue(key, Integer.toString(value));
    }

    public void putLong(String key, long value) {
        putValue(key, Long.toString(value));
    }

    public void putString(String key, String value) {
        putValue(key, value);
    }

    public void removeValue(String key) {
        // The name is encrypted exactly as on write, so this removes the entry that the put
        // methods created.
        preferences.edit().remove(toKey(key)).apply();
    }

    public static class SecurePreferencesException extends RuntimeException {

        private static final long serialVersionUID = 1L;

        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }
}
