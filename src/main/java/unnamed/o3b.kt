/*
 * The second holder a continue-payment screen works with (obfuscated name kept by its callers).
 */
package unnamed

class o3b
