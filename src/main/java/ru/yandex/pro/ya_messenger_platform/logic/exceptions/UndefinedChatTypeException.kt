/*
 * Thrown by OpenChatRequest.parseChatRequest when the request's runtimeType names no known kind
 * of chat; the plugin hands it to Dart as the error of the chat view's creation.
 */
package ru.yandex.pro.ya_messenger_platform.logic.exceptions

class UndefinedChatTypeException(val runtimeType: String) :
    IllegalArgumentException("Undefined chat type: $runtimeType")
