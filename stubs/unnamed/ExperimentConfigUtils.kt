// Stand-in for the chat SDK's ExperimentConfigUtils (the rest of the maker's library): experiments read from the config by name.
package unnamed

import com.yandex.alicekit.core.experiments.ExperimentFlag

object ExperimentConfigUtils {
    val CHAT_SHARE = ExperimentFlag("chat_share", false)

    val TRANSLATION = ExperimentFlag("translation", false)
    val MINIAPPS = ExperimentFlag("miniapps", false)

    val CHAT_AVATAR = ExperimentFlag("chat_avatar", false)

    fun isChatAvatarEnabled(config: ExperimentConfig): Boolean = config.isEnabled(CHAT_AVATAR)

    fun isTranslationEnabled(config: ExperimentConfig): Boolean = config.isEnabled(TRANSLATION)

    fun isMiniappsEnabled(config: ExperimentConfig): Boolean = config.isEnabled(MINIAPPS)

    fun isChatShareEnabled(config: ExperimentConfig): Boolean = config.isEnabled(CHAT_SHARE)

    val EXPERIMENT_VERSION = ExperimentFlag("experiment_version", false)
    val STATUSES = ExperimentFlag("statuses", false)

    fun isExperimentVersionEnabled(config: ExperimentConfig): Boolean = config.isEnabled(EXPERIMENT_VERSION)

    fun isStatusesEnabled(config: ExperimentConfig): Boolean = config.isEnabled(STATUSES)
}
