// Stand-in for the chat SDK's Experiments (the rest of the maker's library): the experiments' settings, with the headers sent with their requests.
package unnamed

class Experiments(val extraHeaders: ExtraHeaders)
