// Stand-in for the chat SDK's ActivityActions (the rest of the maker's library): the MessengerActivity's actions; a type the activity scope
// holds a provider of (its implementation keeps what it is given).
package unnamed

interface ActivityActions
