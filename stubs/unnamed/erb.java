// Stands in for binaryprefs' Preferences as the app's build renamed it (erb): SharedPreferences
// plus a = getDouble and b = getPersistable; edit() gives the writer.
package unnamed;

import android.content.SharedPreferences;
import com.ironz.binaryprefs.PreferencesEditor;
import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;

public interface erb extends SharedPreferences {
    double a(String key, double defValue);

    <T extends Persistable> T b(String key, T defValue);

    @Override
    PreferencesEditor edit();
}
