// Stand-in for the chat SDK's generated factories of the blocked users' and sharing screens' scopes (the rest of the
// maker's library): each is a provider that makes its class from the providers it was given, in order (GivenFactory);
// the classes are stand-ins that hold them.
package unnamed

import com.yandex.messaging.contacts.sync.ContactsAutoSync
import com.yandex.messaging.ui.blocked.BlockedUsersUi
import com.yandex.messaging.ui.sharing.SharingAdapter
import com.yandex.messaging.ui.sharing.SharingBrick
import com.yandex.messaging.ui.sharing.SharingContentBrick
import com.yandex.messaging.ui.sharing.SharingReporter
import com.yandex.messaging.ui.sharing.SharingToolbarUi
import com.yandex.messaging.ui.sharing.SharingToolbarViewController
import com.yandex.messaging.ui.sharing.SharingUi

/**
 * Each object's create passes the values it is given, in their order and without calling them, to
 * GivenFactory, together with a lambda that builds its class by spreading those same values as
 * constructor arguments, so nothing is checked or unwrapped here.
 */
object BlockedUsersUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { BlockedUsersUi(*given) } }
object BlockedUsersRepositoryFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { BlockedUsersRepository(*given) } }
object BlockedUsersBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { BlockedUsersBrick(*given) } }
object SharingRepositoryFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingRepository(*given) } }
object SharingDataFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingData(*given) } }
object SharingCacheFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingCache(*given) } }
object SharingToolbarUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingToolbarUi(*given) } }
object SharingUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingUi(*given) } }
object ContactsAccessFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ContactsAccess(*given) } }
object ContactsSearchFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ContactsSearch(*given) } }
object SharingStatusFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingStatus(*given) } }
object SharingChatsLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingChatsLoader(*given) } }
object SharingReporterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingReporter(*given) } }
object DefaultStatusFilterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DefaultStatusFilter(*given) } }
object SharingSearchUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingSearchUseCase(*given) } }
object SharingAdapterFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingAdapter(*given) } }
object SharingContentBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingContentBrick(*given) } }
object ContactsAutoSyncFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ContactsAutoSync(*given) } }
object SharingToolbarViewControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingToolbarViewController(*given) } }
object SharingBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SharingBrick(*given) } }
