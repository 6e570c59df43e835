// Stand-in for the chat SDK's LogoutLauncher (the rest of the maker's library): a type the built files name; nothing of it is called.
package unnamed

interface LogoutLauncher
