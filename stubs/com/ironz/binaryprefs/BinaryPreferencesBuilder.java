// Stands in for binaryprefs' BinaryPreferencesBuilder (com.github.yandextaxitech:binaryprefs, not on
// Maven Central), with the member names the app's build gave it: c = exceptionHandler, f = name,
// e = memoryCacheMode, d = keyEncryption, h = valueEncryption, g = registerPersistable, a = build.
package com.ironz.binaryprefs;

import android.content.Context;
import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import unnamed.ErrorListener;
import unnamed.erb;
import unnamed.rrg;
import unnamed.ud;

public final class BinaryPreferencesBuilder {
    public enum MemoryCacheMode { LAZY, EAGER }

    private final Context context;
    private final Map<String, Class<? extends Persistable>> persistables = new HashMap<>();
    private ErrorListener errors = e -> { };
    private String name = "default";
    private rrg keys;
    private ud values;

    public BinaryPreferencesBuilder(Context context) {
        this.context = context;
    }

    public BinaryPreferencesBuilder c(ErrorListener errors) {
        this.errors = errors;
        return this;
    }

    public BinaryPreferencesBuilder f(String name) {
        this.name = name;
        return this;
    }

    /**
     * The cache mode is ignored in this stub, unlike binaryprefs, whose builder keeps it to choose
     * when stored values are loaded into memory.
     */
    public BinaryPreferencesBuilder e(MemoryCacheMode mode) {
        return this;
    }

    public BinaryPreferencesBuilder d(rrg keys) {
        this.keys = keys;
        return this;
    }

    public BinaryPreferencesBuilder h(ud values) {
        this.values = values;
        return this;
    }

    public BinaryPreferencesBuilder g(String key, Class<? extends Persistable> type) {
        persistables.put(key, type);
        return this;
    }

    public erb a() {
        File dir = new File(context.getFilesDir(), "preferences/" + name + "/values");
        dir.mkdirs();
        return new BinaryPreferences(dir, keys, values, errors, persistables);
    }
}
