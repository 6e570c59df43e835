// Stand-in for the chat SDK's LocationComponent (the rest of the maker's library): a type the built files name; nothing of it is called.
package unnamed

interface LocationComponent {
    interface Builder
}
