// Stand-in for Coil's Fetcher (io.coil-kt, served only as an AAR): the type a request listener is
// told of; nothing fetches here.
package coil.fetch

interface Fetcher
