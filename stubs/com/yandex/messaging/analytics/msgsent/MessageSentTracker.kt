// Stand-in for the chat SDK's MessageSentTracker (the rest of the maker's library), a type the timeline's view holders
// read from the profile.
package com.yandex.messaging.analytics.msgsent

class MessageSentTracker
