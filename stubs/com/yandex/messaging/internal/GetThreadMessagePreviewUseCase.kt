// Stand-in for the chat SDK's GetThreadMessagePreviewUseCase (the rest of the maker's library): keeps the providers it
// is given.
package com.yandex.messaging.internal

class GetThreadMessagePreviewUseCase(vararg val given: Any?)
