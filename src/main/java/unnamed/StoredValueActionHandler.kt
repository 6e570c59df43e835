/*
 * Carries out the set-stored-value action. handle accepts only one action kind. It evaluates the
 * entry's name and lifetime, turns the typed value into a StoredValue under that name, and passes
 * all three to StoredValuesController with the current view.
 */
package unnamed

import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.StoredValue
import com.yandex.div.evaluable.types.Color
import com.yandex.div.evaluable.types.Url
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivActionSetStoredValue
import com.yandex.div2.DivActionTyped
import com.yandex.div2.DivTypedValue

class StoredValueActionHandler : ActionHandler {

    private fun DivTypedValue.toStoredValue(name: String, resolver: ExpressionResolver): StoredValue {
        // Each DivTypedValue subtype maps to its own StoredValue factory, with the wrapped
        // expression evaluated against resolver; the exceptions are the c branch, which wraps the
        // result in Color, and the e branch, which passes d().a as is without evaluating it.
        return when (this) {
            is DivTypedValue.h -> StoredValue.g(name, d().a.evaluate(resolver))
            is DivTypedValue.f -> StoredValue.f(name, d().a.evaluate(resolver))
            is DivTypedValue.b -> StoredValue.b(name, d().a.evaluate(resolver))
            is DivTypedValue.g -> StoredValue.e(name, d().a.evaluate(resolver))
            is DivTypedValue.c -> StoredValue.c(name, Color(d().a.evaluate(resolver)))
            is DivTypedValue.i -> {
                // The evaluated value is turned into a string and then parsed by Url.from, so
                // whatever object the expression yields is stored as a URL.
                val uri = Url.from(value.value.evaluate(resolver).toString())
                StoredValue.h(name, uri)
            }
            is DivTypedValue.a -> StoredValue.a(name, d().a.evaluate(resolver))
            is DivTypedValue.e -> StoredValue.d(name, d().a)
        }
    }

    private fun applyStoredValue(value: DivActionSetStoredValue, view: Div2View, resolver: ExpressionResolver) {
        // Name and lifetime are evaluated before the value is converted, because the name is
        // needed as the key of the StoredValue.
        val name = value.b.evaluate(resolver)
        val lifetime = value.a.evaluate(resolver)
        val storedValue = value.c.toStoredValue(name, resolver)
        StoredValuesController.setStoredValue(storedValue, lifetime, view)
    }

    override fun handle(
        scopeId: String?,
        action: DivActionTyped,
        view: Div2View,
        resolver: ExpressionResolver,
    ): Boolean {
        // Returning true marks the action as handled here; any other DivActionTyped kind returns
        // false without side effects.
        if (action is DivActionTyped.p) {
            applyStoredValue(action.d(), view, resolver)
            return true
        }
        return false
    }
}
