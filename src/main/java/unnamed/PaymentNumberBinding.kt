/*
 * View binding of layout/payment_number: the digit text and the cursor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yango.driver.R

/**
 * The views are looked up once, when the layout is inflated.
 */
class PaymentNumberBinding private constructor(val root: View, val number: TextView, val cursor: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentNumberBinding {
            // Inflated unattached and added separately; with a null parent nothing is added, even
            // when attachToParent is true.
            val root = inflater.inflate(R.layout.payment_number, parent, false)
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if either id is missing from the layout.
            return PaymentNumberBinding(root, root.requireViewById<TextView>(R.id.payment_number_text), root.requireViewById<View>(R.id.payment_number_cursor))
        }
    }
}
