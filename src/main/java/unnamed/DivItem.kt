/*
 * An item of a div collection.
 */
package unnamed

import com.yandex.div2.Div

class DivItem(val div: Div)
