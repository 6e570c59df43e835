// A request's body as RequestData carries it; nothing in the tree reads one.
package unnamed

open class yrc
