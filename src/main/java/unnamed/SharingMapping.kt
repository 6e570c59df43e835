/*
 * Converts between bundles and sharing actions through SharingDataBundles. When fromBundle returns
 * null, the result is MessagingAction.NoAction rather than null.
 */
package unnamed

import android.os.Bundle
import com.yandex.messaging.action.MessagingAction
import com.yandex.messaging.ui.sharing.SharingDataBundles

internal fun sharingActionFromBundle(bundle: Bundle) =
    SharingDataBundles.fromBundle(bundle)?.let(MessagingAction::Sharing) ?: MessagingAction.NoAction

internal fun MessagingAction.Sharing.sharingToBundle(): Bundle = SharingDataBundles.toBundle(data)
