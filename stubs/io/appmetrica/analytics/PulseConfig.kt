// Stand-in for io.appmetrica.analytics.PulseConfig (AppMetrica SDK): the Pulse part of the
// activation config, kept as given.
package io.appmetrica.analytics

import android.content.Context

/**
 * build() copies the variations, so later addVariation calls leave an already built config
 * unchanged; newBuilder does not use its context here.
 */
class PulseConfig private constructor(
    val histogramPrefix: String,
    val channelId: Int,
    val variations: Map<String, String>,
    val mviConfig: MviConfig?,
    val uploadUrl: String?,
) {
    class Builder internal constructor(private val histogramPrefix: String) {
        private var channelId = 0
        private val variations = linkedMapOf<String, String>()
        private var mviConfig: MviConfig? = null
        private var uploadUrl: String? = null

        fun withChannelId(channelId: Int) = apply { this.channelId = channelId }
        fun addVariation(experiment: String, variation: String) = apply { variations[experiment] = variation }
        fun withMviConfig(mviConfig: MviConfig) = apply { this.mviConfig = mviConfig }
        fun withUploadUrl(uploadUrl: String) = apply { this.uploadUrl = uploadUrl }
        fun build() = PulseConfig(histogramPrefix, channelId, variations.toMap(), mviConfig, uploadUrl)
    }

    companion object {
        fun newBuilder(context: Context, histogramPrefix: String) = Builder(histogramPrefix)
    }
}
