// Stand-in for the chat SDK's PreferredLocales and ConfigurationLocales (the rest of the maker's
// library): the device's languages in order of preference, read from a configuration.
package unnamed

import android.content.res.Configuration

class PreferredLocales(val languageTags: List<String>)

object ConfigurationLocales {
    fun getLocales(configuration: Configuration): PreferredLocales =
        PreferredLocales((0 until configuration.locales.size()).map { configuration.locales[it].toLanguageTag() })
}
