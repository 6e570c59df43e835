// Stand-in for the chat SDK's MessagingFlags (the rest of the maker's library): the experiment flag the host forces on, known only by its obfuscated name, and the flags the chat's files read (their names are guesses).
package com.yandex.messaging

import com.yandex.alicekit.core.experiments.ExperimentFlag

object MessagingFlags {
    @JvmField
    val Q = ExperimentFlag("Q", false)
    @JvmField
    val THREADS = ExperimentFlag("threads", false)
    @JvmField
    val MESSAGE_REPLY = ExperimentFlag("message_reply", true)
    @JvmField
    val orgOnlySharing = ExperimentFlag("org_only_sharing", false)
    @JvmField
    val pollsEnabled = ExperimentFlag("polls_enabled", false)
    @JvmField
    val SEARCH_RANKING = ExperimentFlag("search_ranking", "")
    @JvmField
    val FORCE_GOLOOM_SUPPORT = ExperimentFlag("force_goloom_support", false)
    @JvmField
    val RTX_VERSION = ExperimentFlag("rtx_version", "")
}
