// Stand-in for androidx.sqlite (an AAR): a statement and its bound arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    Object[] getArgs();
}
