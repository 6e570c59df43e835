// Stand-in for the chat SDK's timeline controller and holder (the rest of the maker's library) that the thread list's
// scope makes; each holds what it is given.
package com.yandex.messaging.internal.view.timeline

class TimelineController(vararg val given: Any?)
class TimelineHolder(vararg val given: Any?)
