// Stand-in for the chat SDK's generated factories of the user list, user carousel, about, debug panel and full-screen
// sign-in scopes (the rest of the maker's library): each is a provider that makes its class from what it is given, in
// the class's constructor order; a stand-in class keeps what it is given (the providers, as they are), and a class
// whose stand-in takes nothing is made with nothing. Also the small types these scopes hold.
package unnamed

import com.yandex.messaging.ui.about.AboutAppBrick
import com.yandex.messaging.ui.about.AboutAppUi
import com.yandex.messaging.ui.auth.fullscreen.AuthFullscreenUi
import com.yandex.messaging.ui.debug.DebugPanelUi
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick
import com.yandex.messaging.ui.toolbar.ToolbarPresenter
import com.yandex.messaging.ui.toolbar.ToolbarStyle
import com.yandex.messaging.ui.usercarousel.GetCarouselItemDisplayDataUseCase

class AboutAppPresenter(vararg val given: Any?)

class DebugPanelBrick(vararg val given: Any?)

/** The full-screen sign-in's arguments (nothing of them is read in the build). */
class AuthFullscreenArguments

class AuthFullscreenPresenter(vararg val given: Any?)

/** Shows a user as the user list gives it: keeps what its factory is given. */
class DisplayUserUseCase(vararg val given: Any?)

/** The clock the last-seen formatter counts from. */
object UserStatusClock {
    @JvmStatic fun create(): () -> Long = System::currentTimeMillis
}

class ToolbarStyleFactory private constructor(given: Array<out Any?>) : GivenFactory<ToolbarStyle>(given, { ToolbarStyle(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = ToolbarStyleFactory(given) }
}

class BackButtonFactory private constructor(given: Array<out Any?>) : GivenFactory<BaseBackButtonBrick>(given, { BaseBackButtonBrick(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = BackButtonFactory(given) }
}

class ToolbarPresenterFactory private constructor(given: Array<out Any?>) : GivenFactory<ToolbarPresenter>(given, { ToolbarPresenter(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = ToolbarPresenterFactory(given) }
}

class AboutAppPresenterFactory private constructor(given: Array<out Any?>) : GivenFactory<AboutAppPresenter>(given, { AboutAppPresenter(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = AboutAppPresenterFactory(given) }
}

class AboutAppUiFactory private constructor(given: Array<out Any?>) : GivenFactory<AboutAppUi>(given, { AboutAppUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = AboutAppUiFactory(given) }
}

class AboutAppBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<AboutAppBrick>(given, { AboutAppBrick(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = AboutAppBrickFactory(given) }
}

class DebugPanelUiFactory private constructor(given: Array<out Any?>) : GivenFactory<DebugPanelUi>(given, { DebugPanelUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = DebugPanelUiFactory(given) }
}

class DebugPanelBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<DebugPanelBrick>(given, { DebugPanelBrick(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = DebugPanelBrickFactory(given) }
}

class AuthFullscreenUiFactory private constructor(given: Array<out Any?>) : GivenFactory<AuthFullscreenUi>(given, { AuthFullscreenUi(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = AuthFullscreenUiFactory(given) }
}

class AuthFullscreenPresenterFactory private constructor(given: Array<out Any?>) :
    GivenFactory<AuthFullscreenPresenter>(given, { AuthFullscreenPresenter(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = AuthFullscreenPresenterFactory(given) }
}

class DisplayUserUseCaseFactory private constructor(given: Array<out Any?>) : GivenFactory<DisplayUserUseCase>(given, { DisplayUserUseCase(*it) }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = DisplayUserUseCaseFactory(given) }
}


/** The user list's status text (.11 names it UserListEventsTracker; the adapter takes the status text's use case there). */
class UserListEventsTrackerFactory private constructor(given: Array<out Any?>) :
    GivenFactory<GetDisplayStatusTextUseCase>(given, { GetDisplayStatusTextUseCase() }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = UserListEventsTrackerFactory(given) }
}

/** The carousel items' display data (its stand-in takes nothing). */
class CarouselItemDataFactory private constructor(given: Array<out Any?>) :
    GivenFactory<GetCarouselItemDisplayDataUseCase>(given, { GetCarouselItemDisplayDataUseCase() }) {
    companion object { @JvmStatic fun create(vararg given: Any?) = CarouselItemDataFactory(given) }
}
