// Stand-in for the chat SDK's Error (the rest of the maker's library): why a chat can't be shown.
package com.yandex.messaging.internal.net

enum class Error { PRIVACY_RESTRICTIONS, INVITE_LINK_INVALID }
