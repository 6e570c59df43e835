/*
 * Copies an xx7 into a cy7 builder, applies builderAction to it, then builds an lz7 from its a()
 * and b().
 */
package unnamed

fun buildConfig(
    from: xx7 = xx7.d,
    builderAction: cy7.() -> Unit,
): xx7 = cy7(from).apply(builderAction).run {
    lz7(a(), b())
}
