// Stand-in for the chat SDK's timeline joint holder (the maker's library): the placeholder load
// request of a gap between loaded rows, as set; idle while it has none.
package unnamed

class JointHolder {
    var loadRequest: Any? = null
        private set

    fun isIdle() = loadRequest == null

    fun setLoadRequest(request: Any?) {
        loadRequest = request
    }
}

interface JointHolderAdapter<T> {
    fun createJointHolder(): T
    fun bindJointHolder(jointHolder: T, start: Int, stateStart: Int, end: Int)
    fun clearJointHolder(jointHolder: T)
    fun hasRangeBefore(adapterPosition: Int): Boolean
    fun isRangeLoaded(adapterPosition: Int): Boolean
}

interface SelectableAdapter {
    fun isSelectable(position: Int): Boolean
}
