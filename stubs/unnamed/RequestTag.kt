// Stand-in for the maker's HTTP library's request tag: what a request carries to say whose it is;
// requestTagOf gives the endpoint the request was built for.
package unnamed

import com.yandex.mob.api.model.e

data class RequestTag(val value: Any)

fun requestTagOf(endpoint: e): Any = endpoint
