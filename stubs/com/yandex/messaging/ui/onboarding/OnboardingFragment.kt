// Stand-in for the chat SDK's onboarding screen (the rest of the maker's library): its fragment, and its controller,
// which holds the builder of the screens' scope it is given (OnboardingControllerFactory makes it).
package com.yandex.messaging.ui.onboarding

import androidx.fragment.app.Fragment
import dagger.internal.Provider

class OnboardingFragment : Fragment()

class OnboardingController(val screens: javax.inject.Provider<*>)

class OnboardingControllerFactory private constructor(private val screens: javax.inject.Provider<*>) : Provider<OnboardingController> {
    override fun get() = OnboardingController(screens)

    companion object {
        @JvmStatic fun create(screens: javax.inject.Provider<*>) = OnboardingControllerFactory(screens)
    }
}
