// Stands in for a charset holder that the app's build renamed (ti1.b); which charset it holds is
// not shown, UTF-8 stands here.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ti1 {
    public static final Charset b = StandardCharsets.UTF_8;
}
