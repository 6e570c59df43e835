// Stand-in for Lottie (an AAR): the animation drawable, under its obfuscated name.
package com.airbnb.lottie

open class a
