/*
 * Stands in for androidx.core's Context.getSystemService<T>() extension (core-ktx, an AAR).
 */
package androidx.core.content

import android.content.Context

inline fun <reified T : Any> Context.getSystemService(): T? = getSystemService(T::class.java)
