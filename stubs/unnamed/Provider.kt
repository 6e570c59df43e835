// Stand-in for the maker's obfuscated provider type (Dagger's Provider under its shrunk name): the
// javax.inject Provider the built graph hands out.
package unnamed

typealias Provider<T> = javax.inject.Provider<T>
