// Stand-in for the chat SDK's sharing screen's classes (the rest of the maker's library) that its scope
// (MessengerSdkComponent's SharingComponent) makes and hands on: each holds what it is given.
package com.yandex.messaging.ui.sharing

class SharingUi(vararg val given: Any?)
class SharingToolbarUi(vararg val given: Any?)
class SharingToolbarViewController(vararg val given: Any?)
class SharingAdapter(vararg val given: Any?)
class SharingContentBrick(vararg val given: Any?)
class SharingReporter(vararg val given: Any?)
class SharingBrick(vararg val given: Any?)
