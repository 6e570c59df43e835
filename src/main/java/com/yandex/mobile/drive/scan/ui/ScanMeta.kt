/*
 * Carries the settings for one scan screen: mode, caption texts, an optional camera pattern and
 * three flags. It makes them comparable by value and lets them pass through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: three
 * strings, then a presence int, then the pattern's enum name only when present, then three
 * booleans as ints.
 */
package com.yandex.mobile.drive.scan.ui

import android.os.Parcel
import android.os.Parcelable

class ScanMeta(
        val mode: String,
        val captionTextName: String,
        val captionTextDesc: String?,
        val pattern: CameraPattern?,
        val isSelfie: Boolean,
        val switchAllowed: Boolean,
        val preCheckPhoto: Boolean
) : Parcelable {

    /**
     * Two instances are equal only when all seven properties match; nullable properties match when
     * both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ScanMeta) {
            return false
        }

        if (mode != other.mode) {
            return false
        }

        if (captionTextName != other.captionTextName) {
            return false
        }

        if (captionTextDesc != other.captionTextDesc) {
            return false
        }

        if (pattern != other.pattern) {
            return false
        }

        if (isSelfie != other.isSelfie) {
            return false
        }

        if (switchAllowed != other.switchAllowed) {
            return false
        }

        if (preCheckPhoto != other.preCheckPhoto) {
            return false
        }

        return true
    }

    /**
     * Folds the same seven properties that equals compares, using the usual 31 multiplier, so
     * equal instances hash alike; a null description or pattern adds 0.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + captionTextName.hashCode()
        result = 31 * result + (captionTextDesc?.hashCode() ?: 0)
        result = 31 * result + (pattern?.hashCode() ?: 0)
        result = 31 * result + isSelfie.hashCode()
        result = 31 * result + switchAllowed.hashCode()
        result = 31 * result + preCheckPhoto.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScanMeta(mode=$mode, captionTextName=$captionTextName, captionTextDesc=$captionTextDesc, pattern=$pattern, isSelfie=$isSelfie, switchAllowed=$switchAllowed, preCheckPhoto=$preCheckPhoto)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(captionTextName)
        parcel.writeString(captionTextDesc)

        // A leading 0 or 1 marker tells the reader whether a pattern name follows, because nothing
        // else is written for a null pattern.
        if (pattern == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the enum constant's name is stored; reading it back with valueOf throws if no
            // constant of that name exists.
            parcel.writeString(pattern.name)
        }

        parcel.writeInt(if (isSelfie) { 1 } else { 0 })
        parcel.writeInt(if (switchAllowed) { 1 } else { 0 })
        parcel.writeInt(if (preCheckPhoto) { 1 } else { 0 })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScanMeta> {
            // Reads values in exactly the order writeToParcel wrote them; mode and captionTextName
            // are non-null-asserted, so a null in either slot throws, and any nonzero int reads as
            // true.
            override fun createFromParcel(parcel: Parcel) = ScanMeta(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) { null } else { CameraPattern.valueOf(parcel.readString()!!) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ScanMeta>(size)
        }
    }
}
