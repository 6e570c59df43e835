// Stand-in for the div library's storage (the maker's library, served by no registry): a storage error.
package com.yandex.div.storage.database

class StorageException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
