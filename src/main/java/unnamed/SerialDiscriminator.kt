/*
 * Runtime-retained class annotation carrying a discriminator string.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerialDiscriminator(val discriminator: String)
