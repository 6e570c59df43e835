// Stand-in for the payment SDK's div card loading (a billing service is not rebuilt here): it reads
// the card's JSON through the given source; no div engine turns it into a layout here, so the
// DivData is empty.
package com.yandex.payment.divkit.common

import com.yandex.div2.DivData
import unnamed.DivAnalyticsParams
import unnamed.DivJson
import unnamed.ParsingEnvironment

class LoadUseCase {
    suspend fun load(environment: ParsingEnvironment, params: DivAnalyticsParams, source: suspend () -> DivJson): DivData {
        source()
        return DivData()
    }
}
