/*
 * Suspending contract that produces DivData for an SBP challenge from its info, token and parsing
 * environment.
 */
package unnamed

import com.yandex.div2.DivData
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo

interface SbpChallengeLoader {
    suspend fun loadSbpDivData(
        info: SbpChallengeInfo,
        token: PaymentMethod.SbpToken,
        parsingEnvironment: ParsingEnvironment
    ): DivData
}
