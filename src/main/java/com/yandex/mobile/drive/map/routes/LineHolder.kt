/*
 * Draws one route polyline on a map layer and can reveal it step by step from its start to its
 * end. The constructor adds the polyline and styles it. When animation is requested, it also
 * measures the total length and each segment's length, then hides the whole line. setProgress
 * turns a fraction of the length into a hidden tail through buildSubpolylines. The nested Animator
 * drives one ValueAnimator across several holders, so they fill one after another in list order,
 * each taking a share of time in proportion to its length.
 */
package com.yandex.mobile.drive.map.routes

import android.animation.ValueAnimator
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.geometry.PolylinePosition
import com.yandex.mapkit.geometry.Subpolyline
import com.yandex.mapkit.geometry.SubpolylineHelper
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PolylineMapObject
import unnamed.ErrorReporter
import unnamed.MapObjectsUtil
import kotlin.math.max
import kotlin.math.min

internal class LineHolder(
    line: Polyline,
    layer: MapObjectCollection,
    palette: Map<Int, Int>,
    colors: List<Int>,
    outlineWidth: Float,
    prepareForAnimation: Boolean,
) {
    /**
     * Null when the line has fewer than two points; every method that touches the map object then
     * does nothing.
     */
    private val polyline: PolylineMapObject?
    private val length: Double?
    private val segmentLengths: List<Double>?

    init {
        // A single point forms no segment, so such a line gets no map object at all.
        val polyline = if (line.points.size >= 2) {
            layer.addPolyline(line)
        } else {
            null
        }

        if (polyline != null) {
            for ((colorSlot, color) in palette) {
                polyline.setPaletteColor(colorSlot, color)
            }
            // An empty color list leaves the stroke colors untouched.
            if (colors.isNotEmpty()) {
                polyline.setStrokeColors(colors)
            }
            polyline.strokeWidth = STROKE_WIDTH
            polyline.outlineWidth = outlineWidth
            polyline.isInnerOutlineEnabled = false

            polyline.gradientLength = STROKE_GRADIENT_LENGTH

            this.polyline = polyline

            if (prepareForAnimation) {
                // Runs from the start of the first segment to the end of the last, whose index is
                // point count minus two, so the length covers the whole geometry.
                val subpolyline = Subpolyline(
                    PolylinePosition(0, 0.0),
                    PolylinePosition(polyline.geometry.points.size - 2, 1.0),
                )
                length = SubpolylineHelper.subpolylineLength(polyline.geometry, subpolyline)

                // One length per segment (point count minus one), indexed the same way as the
                // PolylinePositions that buildSubpolylines builds.
                segmentLengths = line.points.indices.toList().dropLast(1).map { segmentIndex ->
                    val segmentSubpolyline = Subpolyline(
                        PolylinePosition(segmentIndex, 0.0),
                        PolylinePosition(segmentIndex, 1.0),
                    )
                    SubpolylineHelper.subpolylineLength(line, segmentSubpolyline)
                }

                // Fill 0.0 hides from (0, 0.0) to the end of the last segment, so an animated line
                // starts fully hidden.
                polyline.hide(buildSubpolylines(0.0))
            } else {
                length = null
                segmentLengths = null
            }
        } else {
            this.polyline = null
            length = 0.0
            segmentLengths = listOf()
        }
    }

    // Parts of the line that stay hidden when the given fraction of its length is drawn
    private fun buildSubpolylines(fill: Double): ArrayList<Subpolyline> {
        val hidedSubpolylines = ArrayList<Subpolyline>()
        val segmentLengths = segmentLengths
        val totalLength = length
        // Without measured lengths there is nothing to hide, so the empty list leaves the line
        // fully visible; holders built without animation always take this path.
        if (segmentLengths == null || segmentLengths.isEmpty() ||
            totalLength == null || totalLength == 0.0
        ) {
            return hidedSubpolylines
        }

        // The fill is clamped to 0..1; for example, a fill of 1.3 becomes the whole length.
        val filledLength = totalLength * max(min(1.0, fill), 0.0)
        var start = 0.0
        for ((segmentIndex, segmentLength) in segmentLengths.withIndex()) {
            val end = start + segmentLength
            // Example: segment lengths [3, 5, 2], total 10, fill 0.5 give a filled length of 5.
            // Segment 0 (0..3) is passed over, and segment 1 (3..8) matches, so the range from (1,
            // 0.4) to (2, 1.0) is hidden.
            if (start <= filledLength && filledLength <= end) {
                val position3 = PolylinePosition(
                    segmentIndex,
                    if (end > start) (filledLength - start) / (end - start) else 0.0,
                )
                val position4 = PolylinePosition(segmentLengths.lastIndex, 1.0)
                hidedSubpolylines.add(Subpolyline(position3, position4))
                break
            } else if (filledLength < start) {
                val position1 = PolylinePosition(0, 0.0)
                val position2 = PolylinePosition(segmentIndex, 1.0)
                val subpolyline = Subpolyline(position1, position2)
                // The entry is replaced rather than appended, so this branch keeps at most one
                // range that starts at (0, 0.0).
                if (hidedSubpolylines.isEmpty()) {
                    hidedSubpolylines.add(subpolyline)
                } else {
                    hidedSubpolylines[0] = subpolyline
                }
            }
            start = end
        }
        return hidedSubpolylines
    }

    fun setProgress(progress: Double) {
        // Each call rebuilds the hidden range from scratch, so progress may move backwards as well
        // as forwards.
        polyline?.hide(buildSubpolylines(progress))
    }

    fun show() {
        polyline?.let(MapObjectsUtil::show)
    }

    fun remove() {
        polyline?.let(MapObjectsUtil::remove)
    }

    fun setZIndex(zIndex: Float?) {
        // A null z-index leaves the current one unchanged.
        if (zIndex != null) {
            polyline?.zIndex = zIndex
        }
    }

    /**
     * Plays the holders as one continuous drawing: each line's share of the animation is its
     * length divided by the sum of all lengths.
     */
    class Animator(private val lines: List<LineHolder>, private val duration: Long) {
        fun start(completion: () -> Unit = {}): ValueAnimator? {
            // With no lines or a zero duration, completion runs at once on the caller's thread,
            // and null is returned because there is no animator to hold.
            if (lines.isNotEmpty()) {
                if (duration != 0L) {
                    // Lines with no measured length count as 0 here and are also skipped in
                    // updateLines, so the shares still add up to 1.
                    val length = lines.sumByDouble { it.length ?: 0.0 }
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.setDuration(duration).addUpdateListener { updateLines(animator, length, it) }
                    // Android calls onAnimationEnd after a cancel too, so completion also runs
                    // when updateLines cancels the animation.
                    animator.addListener(CompletionListener(completion))
                    animator.start()
                    return animator
                } else {
                    lines.forEach { it.setProgress(1.0) }
                    completion()
                }
            } else {
                completion()
            }

            return null
        }

        private fun updateLines(animator: ValueAnimator, length: Double, it: ValueAnimator) {
            try {
                val fraction = it.animatedFraction.toDouble()
                var startLength = 0.0
                lines.forEach { lineListAnimator ->
                    val lineLength = lineListAnimator.length ?: return@forEach
                    val polyline = lineListAnimator.polyline ?: return@forEach
                    if (!polyline.isValid) {
                        animator.cancel()
                        // This non-local return leaves updateLines entirely, so once any map
                        // object becomes invalid the animation stops and the remaining lines are
                        // left as they are.
                        return
                    }

                    // Example: lengths 30 and 70 give spans 0..0.3 and 0.3..1.0. At a fraction of
                    // 0.65, the first line is set to 1.0 and the second to (0.65 - 0.3) / 0.7 =
                    // 0.5.
                    val lineStart = startLength / length
                    startLength += lineLength
                    val lineEnd = startLength / length
                    when {
                        fraction in lineStart..lineEnd -> {
                            lineListAnimator.setProgress((fraction - lineStart) / (lineEnd - lineStart))
                        }
                        fraction < lineStart -> {
                            lineListAnimator.setProgress(0.0)
                        }
                        else -> {
                            lineListAnimator.setProgress(1.0)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures are reported and not rethrown, so one bad frame does not stop the
                // animator.
                ErrorReporter.report(AssertionError("route animation failure", e))
            }
        }

        private class CompletionListener(
            private val completion: () -> Unit,
        ) : android.animation.Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationStart(animation: android.animation.Animator) {}

            override fun onAnimationEnd(animation: android.animation.Animator) {
                completion()
            }
        }
    }

    private companion object {
        const val STROKE_WIDTH = 2.0f
        const val STROKE_GRADIENT_LENGTH = 20.0f
    }
}
