// Stand-in for the chat SDK's MessagingApi (the rest of the maker's library): the chat backend's
// calls. The backend can't be had: feedback reasons are answered from those it was given per
// language (the first preferred language that has some).
package unnamed

import com.yandex.messaging.Cancelable
import com.yandex.messaging.internal.entities.feedback.FeedbackReasonsData

class MessagingApi {
    interface FeedbackReasonsCallback {
        fun onFeedbackReasons(reasons: FeedbackReasonsData)
    }

    val feedbackReasons = mutableMapOf<String, List<String>>()

    fun getFeedbackReasons(locales: PreferredLocales, callback: FeedbackReasonsCallback): Cancelable {
        val reasons = locales.languageTags.firstNotNullOfOrNull { feedbackReasons[it] ?: feedbackReasons[it.substringBefore('-')] }
        callback.onFeedbackReasons(FeedbackReasonsData(reasons.orEmpty()))
        return Cancelable { }
    }
}
