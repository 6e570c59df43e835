/*
 * What the encrypted preferences store is opened with: its name, the key secret, the value secret
 * and vector, and the type scheme (codes) of each persistable key.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public record BinaryPrefsConfiguration(
        String prefsName,
        String keySecret,
        String valueSecret,
        String valueVector,
        Map<String, List<Integer>> schemes) {
}
