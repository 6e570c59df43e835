// Wraps a compiled SQLite program; ExecutableStatement is a statement that can be run.
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteProgramWrapper(private val program: SQLiteProgram) {
    fun close() = program.close()
}

interface ExecutableStatement {
    fun executeInsert(): Long

    fun executeUpdateDelete(): Int
}
