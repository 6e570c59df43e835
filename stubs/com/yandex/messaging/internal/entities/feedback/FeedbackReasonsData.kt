// Stand-in for the chat SDK's FeedbackReasonsData (the rest of the maker's library): the reasons a
// user may pick when rating a call, in the asked language.
package com.yandex.messaging.internal.entities.feedback

class FeedbackReasonsData(val reasons: List<String>)
