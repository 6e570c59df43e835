// Stand-in for the chat SDK's OnboardingComponent (the rest of the maker's library): the onboarding screens' scope,
// which the onboarding fragment's scope builds (the profile graph holds a provider of a builder of it too).
package com.yandex.messaging.sdk

interface OnboardingComponent {
    interface Builder {
        fun build(): OnboardingComponent
    }
}
