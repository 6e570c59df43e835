// Stand-in for the chat SDK's ChatInputUnblockBrick (the rest of the maker's library): the blocked chat's input;
// keeps the providers it is given.
package com.yandex.messaging.input.bricks

class ChatInputUnblockBrick(vararg val given: Any?)
