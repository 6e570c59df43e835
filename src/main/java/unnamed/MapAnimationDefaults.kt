/*
 * One shared smooth MapKit Animation with duration 0.25, reused wherever it is imported.
 */
package unnamed

import com.yandex.mapkit.Animation

val animation =  Animation(Animation.Type.SMOOTH, 0.25f)
