// Stand-in for androidx.sqlite (an AAR): opens a database file (a name or an absolute path) with
// Android's SQLiteOpenHelper; any other stored schema version is a schema change.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.io.File;

public class SupportSQLiteOpenHelper {
    public interface Callback {
        void onCreate(SupportSQLiteDatabase db);

        void onOpen(SupportSQLiteDatabase db);

        void onSchemaChange(SupportSQLiteDatabase db);
    }

    private final String name;
    private final SQLiteOpenHelper helper;
    private SupportSQLiteDatabase database;

    public SupportSQLiteOpenHelper(Context context, String name, int version, Callback callback) {
        this.name = name;
        File parent = new File(name).getParentFile();
        if (parent != null) parent.mkdirs();
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Upgrade and downgrade both become one schema change with the version numbers
                // dropped, unlike androidx.sqlite's callback, which gets separate onUpgrade and
                // onDowngrade calls with old and new versions.
                callback.onSchemaChange(wrap(db));
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onSchemaChange(wrap(db));
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        if (database == null) database = new SupportSQLiteDatabase(db);
        return database;
    }

    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    public String getDatabaseName() {
        return name;
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    public synchronized void close() {
        helper.close();
    }
}
