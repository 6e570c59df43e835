// Stand-ins for the chat SDK's DivDependencies, DivViewBinder and ChatScreenAnalytics (the rest of the maker's library):
// what the timeline scope makes per call (the div messages' dependencies and view binder over its div controller, the chat
// screen's analytics over the SDK's dispatchers, the profile's environment and the SDK's analytics reporter); each keeps
// what it is given.
package unnamed

import com.yandex.messaging.div.DivController

class DivDependencies(val controller: DivController)

class DivViewBinder(val controller: DivController)

class ChatScreenAnalytics(vararg val given: Any?)
