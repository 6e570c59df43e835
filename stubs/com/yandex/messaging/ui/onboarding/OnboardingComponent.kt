// Stand-in for the chat SDK's OnboardingComponent (the rest of the maker's library): the onboarding fragment's scope,
// which the activity scope's builder makes for one fragment; it gives the onboarding's controller.
package com.yandex.messaging.ui.onboarding

interface OnboardingComponent {
    fun onboardingController(): OnboardingController

    interface Builder {
        fun fragment(fragment: OnboardingFragment): Builder
        fun build(): OnboardingComponent
    }
}
