// Stand-in for the chat SDK's OnboardingNextComponent (the rest of the maker's library): the profile's onboarding
// scope, which its builder makes (the profile's onboarding builder provider, typed with the SDK's OnboardingComponent).
package com.yandex.messaging.ui.onboarding

interface OnboardingNextComponent : com.yandex.messaging.sdk.OnboardingComponent {
    fun interface Builder {
        fun build(): OnboardingNextComponent
    }
}
