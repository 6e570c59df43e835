/*
 * A keyframe of an animation: its value from its start frame on.
 */
package unnamed

class AnimationKeyframe<T>(val startValue: T, val startFrame: Float)
