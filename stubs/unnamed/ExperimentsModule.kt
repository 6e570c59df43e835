// Stand-in for the chat SDK's ExperimentsModule (the rest of the maker's library): the experiment settings the
// host gave the SDK.
package unnamed

object ExperimentsModule {
    @JvmStatic
    fun provideExperiments(config: SdkConfig): ExperimentConfig = config.experimentConfig
}
