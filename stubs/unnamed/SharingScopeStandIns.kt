// Stand-in for the chat SDK's blocked users' and sharing screens' classes (the rest of the maker's library) that their
// scopes (MessengerSdkComponent's BlockedComponentImpl and SharingComponent) make and hand on: each holds what it is given.
// SharingArguments is the sharing screen's arguments, which its builder is handed.
package unnamed

class BlockedUsersBrick(vararg val given: Any?)
class BlockedUsersRepository(vararg val given: Any?)
class SharingArguments(vararg val given: Any?)
class SharingRepository(vararg val given: Any?)
class SharingData(vararg val given: Any?)
class SharingCache(vararg val given: Any?)
class SharingStatus(vararg val given: Any?)
class SharingChatsLoader(vararg val given: Any?)
class SharingSearchUseCase(vararg val given: Any?)
class ContactsAccess(vararg val given: Any?)
class ContactsSearch(vararg val given: Any?)
class DefaultStatusFilter(vararg val given: Any?)
