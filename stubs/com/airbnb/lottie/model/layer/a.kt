// Stand-in for Lottie (an AAR): an animation layer, under its obfuscated name.
package com.airbnb.lottie.model.layer

open class a
