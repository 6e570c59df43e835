// Stand-ins for the chat SDK's sign-in dialogs, the chat toolbar's title UI and brick, and the generated factories
// of those and of AuthFlowHelper, AttachmentsMenuState and ChatJoinBrick (the rest of the maker's library): each
// value holds what its factory is given (sign-in services are not rebuilt).
package unnamed

class AuthDialogs(vararg val given: Any?)

class ToolbarTitleUi(vararg val given: Any?)

class ToolbarTitleBrick(vararg val given: Any?)

class AuthDialogsFactory private constructor(given: Array<out Any?>) : GivenFactory<AuthDialogs>(given, { AuthDialogs(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = AuthDialogsFactory(given)
    }
}

class AuthFlowHelperFactory private constructor(given: Array<out Any?>) : GivenFactory<AuthFlowHelper>(given, { AuthFlowHelper(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = AuthFlowHelperFactory(given)
    }
}

class AttachmentsMenuStateFactory private constructor(given: Array<out Any?>) : GivenFactory<AttachmentsMenuState>(given, { AttachmentsMenuState(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = AttachmentsMenuStateFactory(given)
    }
}

class ChatJoinBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatJoinBrick>(given, { ChatJoinBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatJoinBrickFactory(given)
    }
}

class ToolbarTitleUiFactory private constructor(given: Array<out Any?>) : GivenFactory<ToolbarTitleUi>(given, { ToolbarTitleUi(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ToolbarTitleUiFactory(given)
    }
}

class ToolbarTitleBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<ToolbarTitleBrick>(given, { ToolbarTitleBrick(*it) }) {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ToolbarTitleBrickFactory(given)
    }
}
