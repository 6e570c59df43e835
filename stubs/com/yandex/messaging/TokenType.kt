// Stand-in for the chat SDK's TokenType (the rest of the maker's library): the push services a token can come from.
package com.yandex.messaging

enum class TokenType { Fcm, Hms }
