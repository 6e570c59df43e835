package unnamed

import com.yandex.div.storage.database.StorageException

/**
 * A list of [StorageException]s.
 */
open class StorageErrors(
    open val errors: List<StorageException>
)
