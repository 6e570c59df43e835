/*
 * Success holds only successful results, while Failure keeps every result alongside the one
 * failure.
 */
package unnamed

sealed class ResultOrError {
    class Success(val results: List<ElmCommandResult.Success<*>>) : ResultOrError()
    class Failure(val results: List<ElmCommandResult<*>>, val error: ElmCommandResult.Error) : ResultOrError()
}
