/*
 * An activity a sign-in screen asks to be shown: its intent and the request code of its result.
 */
package com.yandex.passport.internal.ui.base

import android.content.Intent

class ShowActivityInfo(val intent: Intent, val requestCode: Int)
