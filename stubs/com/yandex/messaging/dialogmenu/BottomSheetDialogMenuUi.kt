// Stand-in for the chat SDK's BottomSheetDialogMenuUi (the rest of the maker's library): a bottom sheet's menu view,
// keeping what its factory is given.
package com.yandex.messaging.dialogmenu

class BottomSheetDialogMenuUi(vararg val given: Any?)
