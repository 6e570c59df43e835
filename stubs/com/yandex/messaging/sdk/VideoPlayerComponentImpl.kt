// Stand-in for the chat SDK's VideoPlayerComponentImpl (the rest of the maker's library; no piece of the graph declares it): a video player's scope,
// made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class VideoPlayerComponentImpl(vararg val given: Any?) : com.yandex.messaging.video.VideoPlayerComponent
