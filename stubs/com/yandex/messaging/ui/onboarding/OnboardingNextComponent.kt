// Stand-in for the chat SDK's OnboardingNextComponent (the rest of the maker's library): the profile's onboarding
// scope, which its builder makes.
package com.yandex.messaging.ui.onboarding

interface OnboardingNextComponent {
    fun interface Builder {
        fun build(): OnboardingNextComponent
    }
}
