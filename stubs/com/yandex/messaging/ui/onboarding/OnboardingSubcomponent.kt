// Stand-in for the chat SDK's OnboardingSubcomponent (the rest of the maker's library): the type of the profile's onboarding scope.
package com.yandex.messaging.ui.onboarding

interface OnboardingSubcomponent
