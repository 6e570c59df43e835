/*
 * Converts poll data to a PollModel, using an empty title and empty arrays for null fields while
 * passing results through unchanged.
 */
package unnamed

import com.yandex.messaging.internal.entities.PollMessageData

val pollVersion: Long = timeSpan(minutes = 1)

internal fun PollMessageData.toPollModel(): PollModel =
    buildPollModel(this)

private fun buildPollModel(data: PollMessageData): PollModel =
    PollModel(
        title = data.title ?: "",
        answerVotes = data.answerVotes ?: emptyArray(),
        answers = data.answers ?: emptyArray(),
        results = data.results,
    )
