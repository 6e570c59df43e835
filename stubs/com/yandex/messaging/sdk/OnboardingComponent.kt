// Stand-in for the chat SDK's OnboardingComponent (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.sdk

@Suppress("unused")
class OnboardingComponent {
    interface Builder
}
