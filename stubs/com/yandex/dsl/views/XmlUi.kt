// Stand-in for the dsl library's XmlUi (a product library no registry serves): a screen inflated
// from a layout resource; viewFinder (or views, or l) finds its views by id (each one the layout holds).
package com.yandex.dsl.views

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

open class XmlUi<T : View>(activity: Activity, layout: Int) {
    @Suppress("UNCHECKED_CAST")
    val root: T = LayoutInflater.from(activity).inflate(layout, null) as T

    fun viewFinder(): ViewFinder = ViewFinder(root)

    val viewFinder: ViewFinder get() = viewFinder()

    fun views(): ViewFinder = viewFinder()

    fun l(): ViewFinder = viewFinder()

    class ViewFinder(private val root: View) {
        fun <V : View> findViewById(id: Int): V = requireNotNull(root.findViewById(id)) { "no view $id" }

        fun find(id: Int): View = findViewById(id)

        fun a(id: Int): View = find(id)
    }
}
