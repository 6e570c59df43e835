// Stand-in for the chat SDK's MentionSuggestReporter (the maker's library): its analytics, plain (nothing is sent).
package unnamed

open class MentionSuggestReporter {
    open fun onSuggestQuery() {}
    open fun onSuggestShown() {}
    open fun onSuggestHidden() {}
}
