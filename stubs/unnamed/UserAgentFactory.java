// Stand-in for the chat SDK's UserAgentFactory (the rest of the maker's library): the user agent of the app whose context the SDK's base module is (package/version).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class UserAgentFactory {
    private UserAgentFactory() {
    }

    public static String provide(Context module) {
        try {
            return module.getPackageName() + "/" + module.getPackageManager().getPackageInfo(module.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return module.getPackageName();
        }
    }
}
