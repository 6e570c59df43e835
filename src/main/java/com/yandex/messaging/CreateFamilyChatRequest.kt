/*
 * Parameters for creating a family chat; the title and member ids are never null.
 */
package com.yandex.messaging

interface CreateFamilyChatRequest : ChatRequest {
    fun getTitle(): String
    fun getMemberIds(): Array<String>
}
