/*
 * Contract for building a WHERE clause for a named table from a request type and arguments;
 * needAnd defaults to true.
 */
package unnamed

import java.util.ArrayList

abstract class WhereClauseBuilder {
    abstract val tableName: String
    abstract val isTransactional: Boolean

    abstract fun makeWhere(requestType: Int, args: ArrayList<String>, needAnd: Boolean = true): String?
}
