// Stand-in for the chat SDK's ImageViewerComponentImpl (the rest of the maker's library; no piece of the graph declares it): the image
// viewer's scope, made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class ImageViewerComponentImpl(vararg val given: Any?) : com.yandex.messaging.ui.imageviewer.ImageViewerComponent
