/*
 * Picks between Markwon-built spans and PlainSpan by reading the base markdown toggle on every
 * call, so a change to the toggle affects the next span created without rebuilding this factory.
 */
package unnamed

import com.yandex.messaging.markwon.MarkwonFormattingController

internal class MarkdownSpanFactoryImpl constructor(
    private val baseMarkdownFeatureToggle: FeaturesTogglesProvider<BoolFeature>,
    private val markwonFormattingController: MarkwonFormattingController
) :
    MarkdownSpanFactory {
    override fun create(): MarkdownSpan {
        return if (baseMarkdownFeatureToggle.get().isEnabled()) {
            markwonFormattingController.spanFactory().create()
        } else {
            PlainSpan()
        }
    }

    /**
     * Makes the same choice as create and passes the SpanCreator to whichever span gets built.
     */
    override fun createSpanner(spanCreator: SpanCreator): MarkdownSpan {
        return if (baseMarkdownFeatureToggle.get().isEnabled()) {
            markwonFormattingController.spanFactory().createSpanner(spanCreator)
        } else {
            PlainSpan(spanCreator)
        }
    }

}
