// Stand-in for Google's FlexboxLayout (served only as an AAR from Google's repository): a
// container of views, laid out one after another (no wrapping rules here).
package com.google.android.flexbox

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class FlexboxLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
