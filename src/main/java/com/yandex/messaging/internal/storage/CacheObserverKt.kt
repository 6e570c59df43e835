/*
 * Turns CacheObserver listener callbacks into cold flows. Each collection registers its own
 * listener, whose callback pushes into the channelFlow, and awaitClose removes that listener when
 * the collector cancels. Per-id variants narrow a shared stream by equality.
 */
@file:JvmName("CacheObserverKt")

package com.yandex.messaging.internal.storage

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import unnamed.sendElement

fun CacheObserver.chatListChangedFlow() = channelFlow<Unit> {
	// trySend never suspends inside the callback, and its result is ignored.
	val listener = CacheObserver.ChatListListener { trySend(Unit) }.also { addChatListListener(it) }
	// Without awaitClose the block would return at once, closing the flow while the listener
	// stayed registered.
	awaitClose { removeChatListListener(listener) }
}

/**
 * Consecutive equal pairs are dropped, so (5, "a"), (5, "a"), (5, "b") emits two values.
 */
fun CacheObserver.chatTranslationFlow() = channelFlow<Pair<Long, String>> {
	val listener = ChatTranslationListener(this).also { addChatListener(it) }
	awaitClose { removeChatListener(listener) }
}.distinctUntilChanged()

fun CacheObserver.chatViewChangesFlow() = channelFlow<String> {
	val listener = ChatViewListener(this).also { addChatListener(it) }
	awaitClose { removeChatListener(listener) }
}

/**
 * Keeps only events for chatId and maps each one to Unit, since the id carries nothing more.
 */
fun CacheObserver.chatViewChangesFlow(chatId: String) =
	chatViewChangesFlow().filter { it == chatId }.map {}

fun CacheObserver.contactListChangedFlow() = channelFlow<Unit> {
	val l = CacheObserver.ContactListListener { sendElement(Unit) }.also { addContactListListener(it) }
	awaitClose { removeContactListListener(l) }
}

fun CacheObserver.miniappInfoChangesFlow(chatId: String) =
	miniappInfoChanges.filter { it == chatId }

fun CacheObserver.personalInfoChangesFlow() = channelFlow<Unit> {
	val l = CacheObserver.PersonalInfoListener { sendElement(Unit) }.also { addPersonalInfoListener(it) }
	awaitClose { removePersonalInfoListener(l) }
}

fun CacheObserver.spamMarkerFlow(chatId: String) =
	spamMarkerChanges.filter { it == chatId }.map {}

fun CacheObserver.threadListChangedFlow() = channelFlow<Unit> {
	val l = CacheObserver.ThreadListListener { trySend(Unit) }.also { addThreadListListener(it) }
	awaitClose { removeThreadListListener(l) }
}

fun CacheObserver.unreadChangesFlow() = channelFlow<Unit> {
	val l = CacheObserver.UnreadListener { trySend(Unit) }.also { addUnreadListener(it) }
	awaitClose { removeUnreadListener(l) }
}

fun CacheObserver.userChangesFlow(userId: String) = channelFlow<Unit> {
	val l = CacheObserver.UserListener {
		// The id check runs inside the listener, so events for other users never enter the
		// channel.
		if (it == userId) {
			trySend(Unit)
		}
	}.also { addUserListener(it) }
	awaitClose { removeUserListener(l) }
}

/**
 * Filters by guid equality, then discards the value.
 */
fun CacheObserver.userStatusChangesFlow(guid: String) =
	userStatusChanges.filter { it == guid }.map {}
