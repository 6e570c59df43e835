// Stand-in for the chat SDK's MessagingActionPerformer (the rest of the maker's library): performs the SDK's messaging actions; a type the activity scope
// holds a provider of (its implementation keeps what it is given).
package com.yandex.messaging.action

interface MessagingActionPerformer
