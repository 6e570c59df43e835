// Stand-in for the chat SDK's GetUrlPreviewUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.urlpreview

@Suppress("unused")
class GetUrlPreviewUseCase
