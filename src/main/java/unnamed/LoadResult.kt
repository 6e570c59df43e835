// The result of loading content, such as a SourceResult.
package unnamed

abstract class LoadResult
