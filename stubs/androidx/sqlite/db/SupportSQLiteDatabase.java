// Stand-in for androidx.sqlite (an AAR): a SQLite database, here Android's own, with bound
// arguments for every statement.
package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SupportSQLiteDatabase {
    private final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public Cursor query(String sql, Object[] args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = args[i] == null ? null : String.valueOf(args[i]);
        return db.rawQuery(sql, strings);
    }

    /** Runs an UPDATE/DELETE/INSERT and gives the rows it changed. */
    public int update(String sql, Object[] args) {
        db.execSQL(sql, args);
        try (Cursor c = db.rawQuery("SELECT changes()", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean isOpen() {
        return db.isOpen();
    }
}
