// Stand-in for the maker's HTTP library response under its build name (OkHttp's Response): a() its
// body or null, and the body's i() reads it whole as text.
package unnamed

import okhttp3.ResponseBody

class owc(private val body: Body?) {
    fun a(): Body? = body

    class Body(private val body: ResponseBody) {
        fun i(): String = body.string()
    }
}
