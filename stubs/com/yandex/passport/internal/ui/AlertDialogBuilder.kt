// Stand-in for the sign-in library's alert dialog builder (a sign-in service is not rebuilt here):
// Android's AlertDialog.Builder.
package com.yandex.passport.internal.ui

import android.app.AlertDialog
import android.content.Context

class AlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
