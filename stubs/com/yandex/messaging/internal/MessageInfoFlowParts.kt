// Stand-ins for the chat SDK's ChatSyncCoordinator and ChatAdapter (the rest of the maker's library): the message
// info flow's parts, which the profile makes anew per flow; no caller tells what they hold.
package com.yandex.messaging.internal

class ChatSyncCoordinator
class ChatAdapter
