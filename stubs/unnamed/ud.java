// Stands in for binaryprefs' AES value encryption as the app's build renamed it (ud): each stored
// value is encrypted with AES/CBC under the value secret (16, 24 or 32 bytes) and vector (16 bytes).
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ud {
    private final SecretKeySpec key;
    private final IvParameterSpec vector;

    public ud(byte[] secret, byte[] vector) {
        if ((secret.length != 16 && secret.length != 24 && secret.length != 32) || vector.length != 16) {
            throw new IllegalArgumentException("Value secret must be 16, 24 or 32 bytes and the vector 16 bytes");
        }
        key = new SecretKeySpec(secret, "AES");
        this.vector = new IvParameterSpec(vector);
    }

    public byte[] encrypt(byte[] bytes) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(bytes);
    }

    public byte[] decrypt(byte[] bytes) throws Exception {
        return cipher(Cipher.DECRYPT_MODE).doFinal(bytes);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, vector);
        return cipher;
    }
}
