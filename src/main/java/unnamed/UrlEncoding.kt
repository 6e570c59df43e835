/*
 * Parameters go in the URL's query.
 */
package unnamed

class UrlEncoding : RequestEncoding
