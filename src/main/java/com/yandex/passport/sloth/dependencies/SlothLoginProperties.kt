/*
 * Carries a login session's options as an immutable value that Android can pass between components
 * as a Parcel. writeToParcel writes the fields in declaration order, and ParcelCreator reads them
 * back in that same order, so the two must always change together.
 */
package com.yandex.passport.sloth.dependencies

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.command.data.SlothAccountType
import com.yandex.passport.sloth.data.SlothTheme
import java.util.EnumSet

data class SlothLoginProperties(
    val source: String,
    val isSocialAuthorizationEnabled: Boolean,
    val isNoReturnToHost: Boolean,
    val isEnable2fa: Boolean,
    val additionalActionRequest: String?,
    val theme: SlothTheme,
    val supportedAccountTypes: EnumSet<SlothAccountType>,
    val isLoginFlow: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as the ints 1 or 0, and the reader treats any non-zero value as true,
     * so true is written as 1 and read back as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(source)
        writeInt(if (isSocialAuthorizationEnabled) 1 else 0)
        writeInt(if (isNoReturnToHost) 1 else 0)
        writeInt(if (isEnable2fa) 1 else 0)
        writeString(additionalActionRequest)
        // The theme is sent as its enum name and restored with valueOf, so both sides must use the
        // same constant names.
        writeString(theme.name)
        writeSerializable(supportedAccountTypes)
        writeInt(if (isLoginFlow) 1 else 0)
    }

    class ParcelCreator: Parcelable.Creator<SlothLoginProperties> {

        override fun createFromParcel(parcel: Parcel): SlothLoginProperties =
            with(parcel) {
                // The source and theme strings must be non-null, or the !! throws;
                // additionalActionRequest may be read back as null.
                SlothLoginProperties(
                    source = readString()!!,
                    isSocialAuthorizationEnabled = readInt() != 0,
                    isNoReturnToHost = readInt() != 0,
                    isEnable2fa = readInt() != 0,
                    additionalActionRequest = readString(),
                    theme = SlothTheme.valueOf(readString()!!),
                    supportedAccountTypes = readSerializable() as EnumSet<SlothAccountType>,
                    isLoginFlow = readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<SlothLoginProperties?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Android looks up the creator through this static CREATOR field, which JvmField exposes
         * without a getter.
         */
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
