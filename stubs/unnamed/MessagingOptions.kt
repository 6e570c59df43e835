// Stand-in for the chat SDK's MessagingOptions (the rest of the maker's library): the SDK's options, all at their defaults.
package unnamed

class MessagingOptions
