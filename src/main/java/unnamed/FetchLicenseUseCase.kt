/*
 * Fetches the text of the payment licence for the licence screen.
 */
package unnamed

class FetchLicenseUseCase
