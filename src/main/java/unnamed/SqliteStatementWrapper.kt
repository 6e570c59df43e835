/*
 * Adapts an Android SQLiteStatement to ExecutableStatement, with insert and update-delete calls
 * forwarded directly to the wrapped statement.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

class SqliteStatementWrapper(
    private val statement: SQLiteStatement,
) : SqliteProgramWrapper(statement), ExecutableStatement {
    override fun executeInsert(): Long = statement.executeInsert()

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
