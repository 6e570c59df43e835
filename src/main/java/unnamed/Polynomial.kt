/*
 * Holds a constant term and a list of coefficients, with no evaluation logic.
 */
package unnamed

internal class Polynomial(
    val constantTerm: Double,
    val coefficients: List<Double>
) {

}
