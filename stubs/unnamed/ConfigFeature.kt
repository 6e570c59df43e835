// Stand-in for the chat SDK's ConfigFeature, DirectFeature, SimpleFeature and BasicFeature (the rest of the maker's library):
// experiment features of one flag (ConfigFeature is a type the profile graph holds a provider of).
package unnamed

class ConfigFeature(enabled: Boolean) : ExperimentFeature(enabled)

class DirectFeature(enabled: Boolean) : ExperimentFeature(enabled)

class SimpleFeature(enabled: Boolean) : ExperimentFeature(enabled)

class BasicFeature(enabled: Boolean) : ExperimentFeature(enabled)
