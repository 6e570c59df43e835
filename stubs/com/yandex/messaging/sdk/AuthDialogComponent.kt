// Stand-in for the chat SDK's AuthDialogComponent (the rest of the maker's library; no piece of the graph declares it): the
// sign-in dialog's scope, made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class AuthDialogComponent(vararg val given: Any?) : com.yandex.messaging.ui.auth.AuthDialog
