// Stand-in for the chat SDK's thread use cases (the rest of the maker's library): the thread list, the thread count and
// whether the list may be shown, which the thread list's scope makes; each holds what it is given.
package com.yandex.messaging.domain.threads

class GetThreadListUseCase(vararg val given: Any?)
class GetThreadCountUseCase(vararg val given: Any?)
class CanShowThreadListUseCase(vararg val given: Any?)
