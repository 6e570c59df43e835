// Stand-in for the chat SDK's RequestUserForActionBehaviour (the rest of the maker's library): what the user picker
// does with the users picked.
package com.yandex.messaging.ui.selectusers

enum class RequestUserForActionBehaviour { ADD_ADMIN, ADD_TO_CHAT }
