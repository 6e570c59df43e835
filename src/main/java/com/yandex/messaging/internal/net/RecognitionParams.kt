/*
 * Request params map whose only entry, "recognized", holds the flag as "true" or "false".
 */
package com.yandex.messaging.internal.net

class RecognitionParams internal constructor(recognized: Boolean) : HashMap<String, String>() {
    init {
        put("recognized", recognized.toString())
    }
}
