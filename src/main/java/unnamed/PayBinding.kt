/*
 * Binds payment cards for a payer.
 */
package unnamed

interface PayBinding
