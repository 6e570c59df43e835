/*
 * Kotlin extensions that animate MapKit map objects with a ValueAnimator: heading for placemarks,
 * and the centre point for circles and placemarks. Each one builds the animator and writes the
 * object's property on every frame, but only while the object is still valid. It calls onEnd if
 * one is given, starts the animator at once and returns it so the caller can cancel it. Duration
 * and interpolator default to the AnimationDefaults values.
 */
package unnamed

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.PlacemarkMapObject

fun PlacemarkMapObject.animateDirectionTo(targetDirection: Float, duration: Long = AnimationDefaults.DEFAULT_ANIMATION_DURATION,
        interpolator: TimeInterpolator = AnimationDefaults.DEFAULT_ANIMATION_INTERPOLATOR, onEnd: ((ValueAnimator) -> Unit)? = null): ValueAnimator {
    // normalize both angles so the rotation takes the shorter way
    direction %= 360
    // Example: a current heading of 350 and a target of 10 give 10 < 170, so 370 is used and the
    // marker turns 20 degrees instead of 340. Kotlin's % keeps the sign, so negative angles stay
    // negative.
    var newDirection = targetDirection % 360
    if (newDirection > direction + 180) {
        newDirection -= 360
    } else if (newDirection < direction - 180) {
        newDirection += 360
    }
    return ValueAnimator.ofFloat(direction, newDirection).run {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener { animation: ValueAnimator -> if (isValid) { direction = (animation.animatedValue as Float)} }
        onEnd?.let { addListener(object: Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {}
            // Android also calls onAnimationEnd after cancel, so onEnd runs for cancelled
            // animations too.
            override fun onAnimationEnd(animator: Animator) { it(this@run) }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        }) }
        start()
        this
    }
}

@Suppress("unused")
fun CircleMapObject.animateGeometryTo(newGeometry: Point, duration: Long = AnimationDefaults.DEFAULT_ANIMATION_DURATION,
        interpolator: TimeInterpolator = AnimationDefaults.DEFAULT_ANIMATION_INTERPOLATOR, onEnd: ((ValueAnimator) -> Unit)? = null): ValueAnimator {
    val animation = ValueAnimator.ofFloat(0f, 1f)
    // The start point is captured once, so later outside changes to the centre are overwritten by
    // the running animation.
    val originGeometry = geometry.center

    val startLatitude = originGeometry.latitude
    val startLongtitude = originGeometry.longitude

    animation.duration = duration
    animation.interpolator = interpolator

    fun applyAnimation(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        if (!isValid) {
            return
        }

        // A plain linear blend of latitude and longitude. Progress 0.25 from latitude 10 to 20
        // gives 12.5. The interpolator shapes progress, not this formula.
        val newLatitude = startLatitude * (1 - progress) + newGeometry.latitude * progress
        val newLongitude = startLongtitude * (1 - progress) + newGeometry.longitude * progress

        // The radius is read again on each frame, so only the centre moves.
        geometry = Circle(Point(newLatitude, newLongitude), geometry.radius)
    }

    animation.addUpdateListener { animation -> applyAnimation(animation) }
    onEnd?.let { end ->
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) { end(animation) }
        })
    }
    animation.start()
    return animation
}

fun PlacemarkMapObject.animateGeometryTo(newGeometry: Point, duration: Long = AnimationDefaults.DEFAULT_ANIMATION_DURATION,
        interpolator: TimeInterpolator = AnimationDefaults.DEFAULT_ANIMATION_INTERPOLATOR, onEnd: ((ValueAnimator) -> Unit)? = null): ValueAnimator {
    val animation = ValueAnimator.ofFloat(0f, 1f)
    // Captured once at call time, as in the circle variant.
    val originGeometry = geometry

    val startLatitude = originGeometry.latitude
    val startLongtitude = originGeometry.longitude

    animation.duration = duration
    animation.interpolator = interpolator

    fun applyAnimation(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        if (!isValid) {
            return
        }

        val newLatitude = startLatitude * (1 - progress) + newGeometry.latitude * progress
        val newLongitude = startLongtitude * (1 - progress) + newGeometry.longitude * progress

        geometry = Point(newLatitude, newLongitude)
    }

    animation.addUpdateListener { animation -> applyAnimation(animation) }
    onEnd?.let { end ->
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) { end(animation) }
        })
    }
    animation.start()
    return animation
}
