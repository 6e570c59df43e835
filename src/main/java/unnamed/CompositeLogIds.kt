package unnamed

import com.yandex.div.core.view2.CompositeLogId
import com.yandex.div.core.view2.Div2View

/**
 * Returns composite log id for [Div2View] of [scope] and action with [actionLogId].
 */
fun createCompositeLogId(scope: Div2View, actionLogId: String): CompositeLogId =
    CompositeLogId(scope.dataTag.id, scope.logId, actionLogId)
