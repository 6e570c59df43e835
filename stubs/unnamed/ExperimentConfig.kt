// Stand-in for the chat SDK's ExperimentConfig (the rest of the maker's library): a flag is on when its default says so.
package unnamed

import com.yandex.alicekit.core.experiments.ExperimentFlag

open class ExperimentConfig {
    open fun isEnabled(flag: ExperimentFlag<Boolean>): Boolean = flag.defaultValue

    open fun getString(flag: ExperimentFlag<String>): String = flag.defaultValue
}
