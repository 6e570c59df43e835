/*
 * Builds markdown spans, picking the implementation on each call from a feature toggle.
 */
package unnamed

import com.yandex.messaging.formatting.DefaultSpanCreator
import com.yandex.messaging.markwon.MarkwonFormattingController

internal class MarkdownSpanFactory2(
    private val defaultSpanCreator: DefaultSpanCreator,
    private val baseMarkdownFeatureToggle: FeatureProvider<BoolFeature>,
    private val markwonFormattingController: MarkwonFormattingController
) : MarkdownSpanFactory {

    override fun create(): MarkdownSpan {
        return createWithSpanCreator(defaultSpanCreator)
    }

    /**
     * The toggle is read on every call, so flipping it affects the next span built: when it is
     * enabled the Markwon factory is used, otherwise PlainSpan wraps the creator.
     */
    override fun createWithSpanCreator(spanCreator: SpanCreator): MarkdownSpan {
        return if (baseMarkdownFeatureToggle.get().isEnabled()) {
            markwonFormattingController.factory().create(spanCreator)
        } else {
            PlainSpan(spanCreator)
        }
    }
}
