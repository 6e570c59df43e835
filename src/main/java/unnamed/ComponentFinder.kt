/*
 * Finds a component of a given type for a fragment by searching its ancestors in order.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment

public object ComponentFinder {

    /**
     * Ищет требуемый компонент в Activity, Application, Fragment предках
     *
     * @return требуемый компонент
     * @throws IllegalArgumentException - если компонент не найден
     */
    @JvmStatic
    public fun <T> find(clazz: Class<T>, fragment: Fragment): T {
        var currentFragment: Fragment? = fragment
        do {
            // The walk begins at the result of G0 rather than at the fragment itself, so the
            // fragment passed in is never checked.
            currentFragment = currentFragment?.G0()
            if (currentFragment == null) {
                break
            }
            if (TypeChecks.isInstanceOf(currentFragment, clazz)) {
                @Suppress("UNCHECKED_CAST")
                return currentFragment as T
            }
        } while (true)
        // Only after the fragment chain ends with null are the activity and then its application
        // tried.
        val activity: Activity? = fragment.activity
        if (TypeChecks.isInstanceOf(activity, clazz)) {
            @Suppress("UNCHECKED_CAST")
            return activity as T
        }
        val application: Application? = activity?.application
        if (TypeChecks.isInstanceOf(application, clazz)) {
            @Suppress("UNCHECKED_CAST")
            return application as T
        }
        // Reached when nothing matched; the message names the wanted type and the fragment's
        // class.
        throw IllegalArgumentException(
            "No ${clazz.simpleName} was found for " + fragment.javaClass.canonicalName
        )
    }
}
