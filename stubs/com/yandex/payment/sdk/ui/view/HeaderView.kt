// Stand-in for the payment SDK's screen header (a billing service is not rebuilt here): a row.
package com.yandex.payment.sdk.ui.view

import android.content.Context
import android.widget.LinearLayout

class HeaderView(context: Context) : LinearLayout(context)
