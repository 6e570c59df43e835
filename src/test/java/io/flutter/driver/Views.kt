package io.flutter.driver

import android.view.View
import android.view.ViewGroup

/** A view and all views under it, depth first (the driver's and the chat tests' walk over a screen). */
fun descendants(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())
