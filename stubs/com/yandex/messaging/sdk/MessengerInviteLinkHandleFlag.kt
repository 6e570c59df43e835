// Stand-in for the chat SDK's MessengerInviteLinkHandleFlag (the rest of the maker's library): which invite links the app opens.
package com.yandex.messaging.sdk

enum class MessengerInviteLinkHandleFlag { NOT_HANDLE, HANDLE_ALL, HANDLE_CURRENT_ENVIRONMENT }
