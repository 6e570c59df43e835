// Stand-in for the chat SDK's toolbar status sources and their generated factories (the rest of the maker's library):
// the online status source (the profile module's OnlineStatusSourceImpl) and its formatter, the user status observable, the display status, each holding what its
// factory is given (MessagingSdkComponents' statements), and the factory of the toolbar status updater.
package unnamed

import com.yandex.messaging.ui.timeline.TimelineToolbarStatusUpdater

class OnlineStatusFormatter(vararg val given: Any?)
class UserStatusObservable(vararg val given: Any?)
class DisplayStatus(vararg val given: Any?)

object OnlineStatusFormatterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { OnlineStatusFormatter(*it) } }
object OnlineStatusSourceFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<OnlineStatusSource>(given) { OnlineStatusSourceImpl() } }
object UserStatusObservableFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { UserStatusObservable(*it) } }
object DisplayStatusFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DisplayStatus(*it) } }

/** The updater hands chat info to a menu controller; the piece gives it none, so it is the plain updater. */
object TimelineToolbarStatusUpdaterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineToolbarStatusUpdater() } }
