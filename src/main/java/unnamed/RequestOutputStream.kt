// A stream told which request the bytes written next belong to.
package unnamed

import com.facebook.GraphRequest

interface RequestOutputStream {
    fun setCurrentRequest(request: GraphRequest?)
}
