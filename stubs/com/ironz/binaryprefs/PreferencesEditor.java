// Stands in for binaryprefs' PreferencesEditor: SharedPreferences.Editor plus doubles and
// Persistables.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;
import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;

public interface PreferencesEditor extends SharedPreferences.Editor {
    @Override PreferencesEditor putString(String key, String value);
    @Override PreferencesEditor putInt(String key, int value);
    @Override PreferencesEditor putLong(String key, long value);
    @Override PreferencesEditor putFloat(String key, float value);
    @Override PreferencesEditor putBoolean(String key, boolean value);

    /**
     * Unlike binaryprefs, this stub declares no putByte, putShort or putChar.
     */
    PreferencesEditor putDouble(String key, double value);

    PreferencesEditor putPersistable(String key, Persistable value);
}
