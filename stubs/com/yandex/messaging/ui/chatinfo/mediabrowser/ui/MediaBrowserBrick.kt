// Stand-in for the chat SDK's media browser screen (the rest of the maker's library): its tabs' pager adapter and its
// brick, each keeping what its factory is given.
package com.yandex.messaging.ui.chatinfo.mediabrowser.ui

class MediaBrowserPagerAdapter(vararg val given: Any?)

class MediaBrowserBrick(vararg val given: Any?)
