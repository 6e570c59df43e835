// Stand-in for the chat SDK's disk info section of the settings (the rest of the maker's library): its brick and UI,
// which hold what their factories are given (the disk is the maker's service, which can't be had).
package com.yandex.messaging.ui.yadisk

class DiskInfoBrick(vararg val given: Any?)

class DiskInfoUi(vararg val given: Any?)
