// Stand-in for the chat SDK's ExperimentConfigFactory (the rest of the maker's library): reads the experiment config
// from the host's SdkConfig.
package unnamed

object ExperimentConfigFactory {
    @JvmStatic
    fun provide(config: SdkConfig): ExperimentConfig = config.experimentConfig
}
