// The result of an asynchronous step; here one that already holds its value.
package unnamed

class Promise<T>(val value: T)
