// Stand-in for the chat SDK's AuthEnvironment (the rest of the maker's library): the sign-in
// environments under the ids the passport library gives them (production 1, team production 2).
package com.yandex.messaging.auth

enum class AuthEnvironment(val value: Int) { Production(1), TeamProduction(2) }
