// Stand-in for the chat SDK's PollInfoComponentImpl (the rest of the maker's library; no piece of the graph declares it): a poll's info screen's scope,
// made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class PollInfoComponentImpl(vararg val given: Any?) : com.yandex.messaging.ui.pollinfo.PollInfoComponent
