// Stand-in for the chat SDK's call types (the rest of the maker's library) that Call names: call
// and connection state, media state, statistics, session and listener. The call engine is not
// rebuilt (the host turns calls off).
package com.yandex.messaging.calls.call

class CallState

class MediaState

class Statistics

class Session

interface CallListener
