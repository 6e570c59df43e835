// Stand-in for the dsl library's setBackgroundColorRes (a product library no registry serves): a view's background from a colour resource.
package com.yandex.dsl.views

import android.view.View

fun View.setBackgroundColorRes(colorRes: Int) = setBackgroundColor(context.getColor(colorRes))
