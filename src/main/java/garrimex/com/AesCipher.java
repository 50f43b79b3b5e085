package garrimex.com;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the API protocol wants sent encrypted (the username) with AES/CBC under the key and
 * IV that the API shares; requests carry the result hex-encoded by toHex.
 */
public class AesCipher {
    private static final byte[] KEY = "gx7Wq2Lm9Rt4Vb1N".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "Nf3Kd8Ps5Yh0Jc6Z".getBytes(StandardCharsets.UTF_8);

    public byte[] encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
