// Stand-in for the chat SDK's BusinessSearchUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.search

@Suppress("unused")
class BusinessSearchUseCase
