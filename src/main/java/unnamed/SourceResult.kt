/*
 * A load result carrying a content source, an optional MIME type and the data source, with
 * value-based equality.
 */
package unnamed

import coil.decode.DataSource

class SourceResult(
    val source: ContentSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : LoadResult() {

    /**
     * Compares all three fields, and a null mimeType equals only another null. This keeps equality
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SourceResult &&
            source == other.source &&
            mimeType == other.mimeType &&
            dataSource == other.dataSource
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null mimeType contributes 0, and each step multiplies the running hash by 31 before
        // adding the next field.
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
