// Stands in for binaryprefs' key encryption as the app's build renamed it (rrg): each key name is
// encrypted with AES under the key secret (16, 24 or 32 bytes) into a file-safe name.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class rrg {
    private final SecretKeySpec key;

    public rrg(byte[] secret) {
        if (secret.length != 16 && secret.length != 24 && secret.length != 32) {
            throw new IllegalArgumentException("Key secret must be 16, 24 or 32 bytes");
        }
        key = new SecretKeySpec(secret, "AES");
    }

    public String encrypt(String name) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(name.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
