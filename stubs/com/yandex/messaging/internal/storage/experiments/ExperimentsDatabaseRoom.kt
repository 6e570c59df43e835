// Stand-in for the chat SDK's experiments database (the rest of the maker's library): it keeps the
// file it lives in.
package com.yandex.messaging.internal.storage.experiments

import android.content.Context
import java.io.File
import unnamed.ExperimentsDatabase

class ExperimentsDatabaseRoom private constructor(val file: File) : ExperimentsDatabase {
    companion object {
        fun create(context: Context, file: File): ExperimentsDatabase = ExperimentsDatabaseRoom(file)
    }
}
