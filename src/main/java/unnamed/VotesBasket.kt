/*
 * Mutable vote tally in which a majority means strictly more than half, so 2 of 4 fails and 3 of 5
 * passes.
 */
package unnamed

data class VotesBasket(var votesFor: Int = 0, var totalVotes: Int = 0) {

    private fun hasVotes(): Boolean {
        return totalVotes > 0
    }

    fun hasMajority(): Boolean {
        return hasVotes() && votesFor * 2 > totalVotes
    }

    fun reset() {
        votesFor = 0
        totalVotes = 0
    }
}
