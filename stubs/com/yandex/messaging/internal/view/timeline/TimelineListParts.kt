// Stand-in for the chat SDK's timeline list layout state, decorations and their generated factories (the rest of the
// maker's library): each factory is a provider that makes its class from the providers it is given, which the
// stand-in keeps.
package com.yandex.messaging.internal.view.timeline

import unnamed.GivenFactory

class TimelineLayoutState(vararg val given: Any?)
class DateHeaderDecoration(vararg val given: Any?)
class TimelineDecorations(vararg val given: Any?)

object TimelineLayoutStateFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineLayoutState(*given) } }
object DateHeaderDecorationFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DateHeaderDecoration(*given) } }
object TimelineDecorationsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineDecorations(*given) } }
