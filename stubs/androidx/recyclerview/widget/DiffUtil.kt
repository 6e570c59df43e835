// Stand-in for RecyclerView's DiffUtil (androidx.recyclerview, served only as an AAR): the item callback that tells
// whether two items are the same item and whether their contents are the same.
package androidx.recyclerview.widget

class DiffUtil private constructor() {
    abstract class ItemCallback<T> {
        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

        abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }
}
