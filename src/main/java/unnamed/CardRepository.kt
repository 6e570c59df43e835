/*
 * Declares card operations: fetch by id, add with or without a callback, select, and reset.
 */
package unnamed

import com.yandex.xplat.payment.sdk.NewCard

interface CardRepository {
    fun getCard(cardID: String): xqg<Unit>

    fun addCardWithCallback(card: NewCard, callback: dg1): xqg<bc1>

    fun addCard(card: NewCard): xqg<bc1>

    fun selectCard(cardId: String, callback: dg1): xqg<bc1>

    fun reset()
}
