// Stand-in for kotlinx.parcelize (the Kotlin compiler plugin's runtime, which has no Maven
// plugin): the annotation and the Parceler interface its classes use. Without the plugin no
// CREATOR is made; a class's Parcelable members come from its own code or its supertypes.
package kotlinx.parcelize

import android.os.Parcel

@Target(AnnotationTarget.CLASS)
annotation class Parcelize

interface Parceler<T> {
    fun create(parcel: Parcel): T

    fun T.write(parcel: Parcel, flags: Int)

    fun newArray(size: Int): Array<T> = throw NotImplementedError("newArray of a Parceler")
}
