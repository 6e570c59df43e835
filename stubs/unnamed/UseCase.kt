// Stand-in for the chat SDK's UseCase (the rest of the maker's library): a suspending step from a
// parameter to a result.
package unnamed

interface UseCase<in P, out R> {
    suspend fun execute(params: P): R
}
