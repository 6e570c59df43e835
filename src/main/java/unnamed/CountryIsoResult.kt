/*
 * The country chain of the mob module: the country provider's detections (a country code, or why
 * none was found) become the initializer's results (the detected ISO code with its source, and the
 * country to keep).
 */
package unnamed

import kotlinx.coroutines.flow.transform

interface CountryProvider {
    fun countryInfoFlow(): SuspendingFlow<CountryDetectionResult>
}

data class CountryCode(val value: String)

sealed class CountryDetectionResult {
    data class Success(val countryCode: CountryCode) : CountryDetectionResult()
    data class Failure(val reason: String, val details: String) : CountryDetectionResult()
}

data class CountryInfo(val countryIso: String)

sealed class CountryIsoResult {
    data class Success(val iso: String, val source: String) : CountryIsoResult()
    data class Updated(val info: CountryInfo) : CountryIsoResult()
}

class CountryIsoSource(private val countryProvider: CountryProvider) {
    val flow: SuspendingFlow<CountryIsoResult>
        get() = countryProvider.countryInfoFlow().transform { result ->
            if (result is CountryDetectionResult.Success) {
                emit(CountryIsoResult.Success(result.countryCode.value, "geocoder"))
                emit(CountryIsoResult.Updated(CountryInfo(result.countryCode.value)))
            }
        }
}
