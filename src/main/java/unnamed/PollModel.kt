// A poll as the chat shows it: title, answers, the votes per answer and the results.
package unnamed

class PollModel(
    val title: String,
    val answerVotes: Array<Int>,
    val answers: Array<String>,
    val results: Array<Int>?,
)
