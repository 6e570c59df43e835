/*
 * An animatable value given by keyframes; createValue makes the animation that plays them.
 */
package unnamed

abstract class AnimatableValueBase<V, O>(@JvmField protected val keyframes: List<AnimationKeyframe<V>>) {
    abstract fun createValue(): Any
}
