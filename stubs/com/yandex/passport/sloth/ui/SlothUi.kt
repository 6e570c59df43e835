// Stand-in for the sign-in library's web-flow screen (a sign-in service is not rebuilt here): no
// page runs, so no UI events come.
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SlothUi {
    fun events(): Flow<SlothEvent> = emptyFlow()
}

/** What the web-flow screen is started with. */
class SlothStartRequest(val settings: Any)
