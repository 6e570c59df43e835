// Stand-in for the chat SDK's GetDiskInfoUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.yadisk

@Suppress("unused")
class GetDiskInfoUseCase
