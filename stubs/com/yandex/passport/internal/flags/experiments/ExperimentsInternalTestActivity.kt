// Stand-in for the sign-in SDK's experiments screen (a sign-in service is not rebuilt here): an
// empty activity.
package com.yandex.passport.internal.flags.experiments

import android.app.Activity

class ExperimentsInternalTestActivity : Activity()
