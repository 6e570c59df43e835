/*
 * The payment screen's footer.
 */
package unnamed

class FooterView
