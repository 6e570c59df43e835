// Stand-in for the chat SDK's OrganizationChangeReporter (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.analytics

@Suppress("unused")
class OrganizationChangeReporter
