// Stand-in for the chat SDK's FragmentComponentImpl (the rest of the maker's library; no piece of the graph declares it): the
// create-user-poll fragment's scope, made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class FragmentComponentImpl(vararg val given: Any?) : unnamed.FragmentComponent
