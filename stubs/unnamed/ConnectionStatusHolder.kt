// Stand-in for the chat SDK's ConnectionStatusHolder (the rest of the maker's library): a type the frame-rate reporters hold.
package unnamed

class ConnectionStatusHolder
