// Stand-in for the chat SDK's read-state experiment (the rest of the maker's library): the mark read / unread actions, off by default.
package unnamed

import com.yandex.alicekit.core.experiments.ExperimentFlag

val readStateActionsFlag = ExperimentFlag("read_state_actions", false)

fun ExperimentConfig.isReadStateActionsEnabled() = isEnabled(readStateActionsFlag)
