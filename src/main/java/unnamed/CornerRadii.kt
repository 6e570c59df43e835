/*
 * Builds a corner-radii array for a text range border by evaluating cornerRadius with the resolver
 * and display metrics. The single resulting value is repeated in all eight slots.
 */
package unnamed

import android.util.DisplayMetrics

import com.yandex.div.core.view2.divs.H
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivTextRangeBorder

internal fun DivTextRangeBorder.toCornerRadii(
    displayMetrics: DisplayMetrics,
    resolver: ExpressionResolver,
): FloatArray = radiusPx(displayMetrics, resolver)

private fun DivTextRangeBorder.radiusPx(
    displayMetrics: DisplayMetrics,
    resolver: ExpressionResolver,
): FloatArray {
    // A missing cornerRadius reaches H as null through the safe call.
    val radius = cornerRadius?.evaluate(resolver).H(displayMetrics)
    return floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
    )
}
