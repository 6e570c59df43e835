// Stand-in for com.airbnb.lottie.model.DocumentData (Lottie, served only as an AAR): a text
// document of an animation.
package com.airbnb.lottie.model

class DocumentData(val text: String)
