// Stand-in for the chat SDK's ClientBuilderPrototype (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ClientBuilderPrototype(private vararg val given: Any?)
