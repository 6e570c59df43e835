// The type information newThreadLocal is given (it does not read it).
package unnamed

open class ioe
