// Stand-in for the chat SDK's CallAction (the rest of the maker's library): what the call screen was opened to do.
package com.yandex.messaging.calls

class CallAction
