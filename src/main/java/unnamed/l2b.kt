/*
 * The first holder a continue-payment screen works with (obfuscated name kept by its callers).
 */
package unnamed

class l2b
