/*
 * Exposes four integer constants, each assigned once in the static initializer to consecutive
 * values; nothing shown here reads or changes them.
 */
package com.yandex.passport.common;

public final class ResourceIds {
    public static final int resIdOne;

    public static final int resIdTwo;

    public static final int resIdThree;

    public static final int resIdFour;

    static {
        resIdOne = 2131886091;
        resIdTwo = 2131886092;
        resIdThree = 2131886093;
        resIdFour = 2131886094;
    }
}
