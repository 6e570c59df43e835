// Stand-in for the chat SDK's TimelineOverlayController (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.view.timeline.overlay

@Suppress("unused")
class TimelineOverlayController
