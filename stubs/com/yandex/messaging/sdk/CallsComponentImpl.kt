// Stand-in for the chat SDK's CallsComponentImpl (the rest of the maker's library; no piece of the graph declares it): the
// calls scope, made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class CallsComponentImpl(vararg val given: Any?) : unnamed.CallsComponent
