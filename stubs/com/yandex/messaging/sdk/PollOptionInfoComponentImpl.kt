// Stand-in for the chat SDK's PollOptionInfoComponentImpl (the rest of the maker's library; no piece of the graph declares it): a poll option's info screen's scope,
// made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class PollOptionInfoComponentImpl(vararg val given: Any?) : com.yandex.messaging.ui.polloptioninfo.PollOptionInfoComponent
