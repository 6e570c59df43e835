// Stand-in for the chat SDK's OnboardingScreens (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.ui.onboarding

@Suppress("unused")
class OnboardingScreens {
    interface Factory
}
