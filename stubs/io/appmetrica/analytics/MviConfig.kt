// Stand-in for io.appmetrica.analytics.MviConfig (AppMetrica SDK): MVI settings, here only the
// application start timestamp they are built from.
package io.appmetrica.analytics

class MviConfig private constructor(val applicationStartTimestamp: MviTimestamp) {
    class Builder(private val applicationStartTimestamp: MviTimestamp) {
        fun build(): MviConfig? = MviConfig(applicationStartTimestamp)
    }
}
