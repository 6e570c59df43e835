// Stand-in for Room (room-runtime, an AAR): a database over Android's SQLite; the generated
// subclass (X_Impl beside X) creates the tables, and a schema change rebuilds them.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RoomDatabase {
    private SupportSQLiteOpenHelper openHelper;

    public enum JournalMode { AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {}

        public void onOpen(SupportSQLiteDatabase db) {}

        public void onDestructiveMigration(SupportSQLiteDatabase db) {}
    }

    protected abstract int schemaVersion();

    protected abstract void createAllTables(SupportSQLiteDatabase db);

    protected abstract void dropAllTables(SupportSQLiteDatabase db);

    public abstract void clearAllTables();

    public void init(DatabaseConfiguration configuration) {
        openHelper = new SupportSQLiteOpenHelper(configuration.context, configuration.name, schemaVersion(),
                new SupportSQLiteOpenHelper.Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        createAllTables(db);
                        for (Callback c : configuration.callbacks) c.onCreate(db);
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        internalInitInvalidationTracker(db);
                        for (Callback c : configuration.callbacks) c.onOpen(db);
                    }

                    @Override
                    public void onSchemaChange(SupportSQLiteDatabase db) {
                        dropAllTables(db);
                        createAllTables(db);
                        for (Callback c : configuration.callbacks) c.onDestructiveMigration(db);
                    }
                });
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public boolean isOpen() {
        return openHelper != null && openHelper.isOpen();
    }

    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {}

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        return openHelper.getWritableDatabase().query(query.getSql(), query.getArgs());
    }

    public void beginTransaction() {
        openHelper.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        openHelper.getWritableDatabase().endTransaction();
    }

    public void close() {
        openHelper.close();
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        private final List<Callback> callbacks = new ArrayList<>();
        public final ArrayList<Object> typeConverters = new ArrayList<>();

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public Builder<T> addTypeConverter(Object typeConverter) {
            typeConverters.add(typeConverter);
            return this;
        }

        /**
         * Nothing checks threads in this stub, so this is a no-op, whereas Room throws when a
         * query runs on the main thread without it.
         */
        public Builder<T> allowMainThreadQueries() {
            return this;
        }

        /**
         * Migrations are discarded in this stub, unlike Room, which runs the registered steps on a
         * version change; here any stored version other than schemaVersion() drops and recreates
         * every table, so stored rows are lost.
         */
        public Builder<T> addMigrations(Migration... migrations) {
            return this;
        }

        public Builder<T> setJournalMode(JournalMode mode) {
            return this;
        }

        public Builder<T> fallbackToDestructiveMigrationOnDowngrade() {
            return this;
        }

        public Builder<T> fallbackToDestructiveMigrationFrom(int... versions) {
            return this;
        }

        public Builder<T> addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes the generated X_Impl and opens it. */
        @SuppressWarnings("unchecked")
        public T build() {
            try {
                T db = (T) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
                db.init(new DatabaseConfiguration(context, name, Collections.unmodifiableList(callbacks)));
                // This stub opens the database at build time, whereas Room opens it lazily on
                // first use.
                db.getOpenHelper().getWritableDatabase();
                return db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot create " + klass.getName(), e);
            }
        }
    }
}
