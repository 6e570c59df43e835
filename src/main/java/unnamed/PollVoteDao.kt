/*
 * Stores poll votes. insertVote copies a vote's chat id, timestamp, version, user id and update
 * time into an entity, converts its choices to stored form, and passes the result to insert.
 */
package unnamed

import com.yandex.messaging.domain.poll.PollMessageVote

interface PollVoteDao {

    fun insert(entity: PollVoteEntity): Long

    fun insertVote(vote: PollMessageVote): Long {
        val entity = PollVoteEntity(
            vote.chatId(),
            vote.timestamp(),
            ChoicesConverter.toStored(vote.choices()),
            vote.version(),
            vote.userId(),
            vote.updateTime()
        )
        // The returned Long is whatever insert returns for the entity.
        return insert(entity)
    }

    fun countVotesSince(chatId: String, timestamp: Long): Int

    fun getAll(): List<PollVoteEntity>

}
