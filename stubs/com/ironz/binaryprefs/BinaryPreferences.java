// Stands in for binaryprefs' store: one file per key, named by the key encryption, holding a type
// tag and the value, encrypted by the value encryption. A read that fails is told to the
// ErrorListener and gives the default, as the library's reads do.
package com.ironz.binaryprefs;

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import unnamed.ErrorListener;
import unnamed.PersistableValue;
import unnamed.erb;
import unnamed.rrg;
import unnamed.ud;

final class BinaryPreferences implements erb {
    private final File dir;
    private final rrg keys;
    private final ud values;
    private final ErrorListener errors;
    private final Map<String, Class<? extends Persistable>> persistables;

    BinaryPreferences(File dir, rrg keys, ud values, ErrorListener errors, Map<String, Class<? extends Persistable>> persistables) {
        this.dir = dir;
        this.keys = keys;
        this.values = values;
        this.errors = errors;
        this.persistables = persistables;
    }

    private File file(String key) {
        return new File(dir, keys == null ? key : keys.encrypt(key));
    }

    /** The stored bytes after the type tag, or null when absent or unreadable (told to errors). */
    private byte[] read(String key, char tag) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (values != null) bytes = values.decrypt(bytes);
            if (bytes.length == 0 || bytes[0] != tag) throw new IOException("Value of " + key + " is not of type " + tag);
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        } catch (Exception e) {
            errors.handle(e);
            return null;
        }
    }

    private DataInputStream in(byte[] bytes) {
        return new DataInputStream(new java.io.ByteArrayInputStream(bytes));
    }

    @Override public boolean contains(String key) { return file(key).exists(); }

    @Override public String getString(String key, String defValue) {
        byte[] b = read(key, 'S');
        try { return b == null ? defValue : in(b).readUTF(); } catch (IOException e) { errors.handle(e); return defValue; }
    }

    @Override public int getInt(String key, int defValue) {
        byte[] b = read(key, 'I');
        try { return b == null ? defValue : in(b).readInt(); } catch (IOException e) { errors.handle(e); return defValue; }
    }

    @Override public long getLong(String key, long defValue) {
        byte[] b = read(key, 'J');
        try { return b == null ? defValue : in(b).readLong(); } catch (IOException e) { errors.handle(e); return defValue; }
    }

    @Override public float getFloat(String key, float defValue) {
        byte[] b = read(key, 'F');
        try { return b == null ? defValue : in(b).readFloat(); } catch (IOException e) { errors.handle(e); return defValue; }
    }

    @Override public boolean getBoolean(String key, boolean defValue) {
        byte[] b = read(key, 'Z');
        try { return b == null ? defValue : in(b).readBoolean(); } catch (IOException e) { errors.handle(e); return defValue; }
    }

    @Override public double a(String key, double defValue) {
        byte[] b = read(key, 'D');
        try { return b == null ? defValue : in(b).readDouble(); } catch (IOException e) { errors.handle(e); return defValue; }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Persistable> T b(String key, T defValue) {
        Class<? extends Persistable> type = persistables.get(key);
        byte[] b = type == null ? null : read(key, 'P');
        if (b == null) return defValue;
        try {
            Persistable value = type.getDeclaredConstructor().newInstance();
            value.k1(new PersistableValue(b));
            return (T) value.k4();
        } catch (Exception e) {
            errors.handle(e);
            return defValue;
        }
    }

    @Override public PreferencesEditor edit() { return new Writer(); }

    /**
     * getAll, getStringSet and both listener methods throw UnsupportedOperationException here,
     * though binaryprefs supports them.
     */
    @Override public Map<String, ?> getAll() { throw new UnsupportedOperationException(); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { throw new UnsupportedOperationException(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { throw new UnsupportedOperationException(); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { throw new UnsupportedOperationException(); }

    /** Writes each put at once: the tag, the value, encrypted, into the key's file. */
    private final class Writer implements PreferencesEditor {
        private interface Body { void write(DataOutputStream out) throws IOException; }

        /**
         * Each put writes the key's file at once and tells errors of a failure, whereas
         * binaryprefs keeps puts in the editor until commit or apply.
         */
        private Writer put(String key, char tag, Body body) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                out.writeByte(tag);
                body.write(out);
                byte[] data = values == null ? bytes.toByteArray() : values.encrypt(bytes.toByteArray());
                Files.write(file(key).toPath(), data);
            } catch (Exception e) {
                errors.handle(e);
            }
            return this;
        }

        @Override public Writer putString(String key, String value) { return put(key, 'S', out -> out.writeUTF(value)); }
        @Override public Writer putInt(String key, int value) { return put(key, 'I', out -> out.writeInt(value)); }
        @Override public Writer putLong(String key, long value) { return put(key, 'J', out -> out.writeLong(value)); }
        @Override public Writer putFloat(String key, float value) { return put(key, 'F', out -> out.writeFloat(value)); }
        @Override public Writer putBoolean(String key, boolean value) { return put(key, 'Z', out -> out.writeBoolean(value)); }
        @Override public Writer putDouble(String key, double value) { return put(key, 'D', out -> out.writeDouble(value)); }
        @Override public Writer putPersistable(String key, Persistable value) { return put(key, 'P', value::writeExternal); }
        /**
         * String sets throw here, though binaryprefs stores them.
         */
        @Override public Writer putStringSet(String key, Set<String> values) { throw new UnsupportedOperationException(); }

        /**
         * Deletes the key's file at once rather than on commit or apply as binaryprefs does.
         */
        @Override public Writer remove(String key) {
            file(key).delete();
            return this;
        }

        /**
         * clear throws here, though binaryprefs removes every key on commit or apply.
         */
        @Override public Writer clear() { throw new UnsupportedOperationException(); }
        /**
         * Always reports success, since each put has already been written or its failure told to
         * errors; binaryprefs' commit returns whether the write succeeded.
         */
        @Override public boolean commit() { return true; }
        @Override public void apply() { }
    }
}
