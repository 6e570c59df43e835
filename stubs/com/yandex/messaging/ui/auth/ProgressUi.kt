// Stand-in for the chat SDK's ProgressUi (the rest of the maker's library): the sign-in progress screen.
package com.yandex.messaging.ui.auth

class ProgressUi
