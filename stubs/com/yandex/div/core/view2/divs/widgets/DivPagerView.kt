// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the view of a
// pager (its items are pages).
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import unnamed.ItemsView

class DivPagerView(context: Context) : ItemsView(context)
