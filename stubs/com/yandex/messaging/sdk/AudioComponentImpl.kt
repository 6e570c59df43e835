// Stand-in for the chat SDK's AudioComponentImpl (the rest of the maker's library; no piece of the graph declares it): the audio player's scope,
// made by its builder in MessengerSdkComponent; it keeps the scopes and inputs it is given.
package com.yandex.messaging.sdk

class AudioComponentImpl(vararg val given: Any?) : com.yandex.messaging.audio.AudioComponent
