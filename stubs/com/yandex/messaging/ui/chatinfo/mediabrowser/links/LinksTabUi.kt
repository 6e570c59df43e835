// Stand-in for the chat SDK's LinksTabUi (the rest of the maker's library): the media browser's links tab, keeping
// what its factory is given.
package com.yandex.messaging.ui.chatinfo.mediabrowser.links

class LinksTabUi(vararg val given: Any?)
