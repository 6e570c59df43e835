// Stand-in for the chat SDK's chat creation parts (the rest of the maker's library): the creation screen's arguments
// and dependencies, the create-info step's dependencies, the chooser toolbar's params, the creation screen's brick and
// toolbar (each keeps what its scope gives it), and the generated factories of the chooser's and creation screen's
// toolbars, of the create-info step's system attachments controller (which keeps what it is given) and of the built
// GoToNextMenuController (made through its constructor from what the provider at each place gives; where its piece
// gives another thing there, the plain value of the type).
package unnamed

import android.app.Activity
import com.yandex.messaging.ui.toolbar.ToolbarBrick
import dagger.internal.Provider

class ChatCreateArguments

interface ChatCreateDependencies

interface ChatCreateInfoDependencies

class ChatChooserParams

class ChatCreateBrick(vararg val given: Any?)

class ChatCreateToolbarUi(vararg val given: Any?)

class ChatChooserToolbarUiFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatCreateChooserToolbarBrick>(given) {
    override fun get() = ChatCreateChooserToolbarBrick(at<ToolbarBrick>(0) { error("no toolbar given") }.ui.toolbar.context as Activity)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatChooserToolbarUiFactory(given)
    }
}

class ChatCreateToolbarUiFactory private constructor(private val given: Array<out Any?>) : Provider<ChatCreateToolbarUi> {
    override fun get() = ChatCreateToolbarUi(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatCreateToolbarUiFactory(given)
    }
}

class GoToNextMenuControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<GoToNextMenuController>(given) {
    override fun get() = GoToNextMenuController(at<ToolbarBrick>(0) { error("no toolbar given") }.ui, at(1) { error("no arguments given") }, at(2) { ExperimentConfig() })

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = GoToNextMenuControllerFactory(given)
    }
}

/** The piece calls it AttachmentsSelectionFactory, the name of the first commit's selection UI factory. */
object SystemAttachmentsControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<com.yandex.messaging.attachments.SystemAttachmentsController>(given) { com.yandex.messaging.attachments.SystemAttachmentsController(*given) } }
