// Stand-in for the chat SDK's Analytics (the rest of the maker's library): the graph's analytics, as the SDK component hands it out.
package unnamed

interface Analytics
