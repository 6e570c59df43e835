/*
 * Classifies HTTP method names by exact, case-sensitive string comparison, so "get" is not treated
 * as GET.
 */
package unnamed

object HttpMethods {

    @JvmStatic
    fun isNotReadMethod(method: String): Boolean {
        // Every method except GET and HEAD counts here, including DELETE and PROPFIND.
        return method != "GET" && method != "HEAD"
    }

    @JvmStatic
    fun isWriteMethod(method: String): Boolean {
        return method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT"
    }

    fun isNotPropFind(method: String): Boolean {
        return method != "PROPFIND"
    }

    fun isPropFind(method: String): Boolean {
        return method == "PROPFIND"
    }
}
