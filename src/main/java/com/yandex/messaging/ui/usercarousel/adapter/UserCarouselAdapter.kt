/*
 * Backs a RecyclerView of carousel entries with a DiffItemList, so adds, removals and whole-list
 * replacements are diffed against the current list. setUsers builds user items from GUIDs. Each
 * created holder gets a delegate whose action click removes that holder's item from this adapter.
 * Count and binding both read itemList, so they always see the same list.
 */
package com.yandex.messaging.ui.usercarousel.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.yandex.messaging.internal.entities.BusinessItem

import unnamed.DiffItemList
import unnamed.UserCarouselViewHolderBuilderProvider
import unnamed.UserCarouselViewHolderDelegate

class UserCarouselAdapter(
    private val builderProvider: UserCarouselViewHolderBuilderProvider
) : RecyclerView.Adapter<UserCarouselViewHolder>() {

    class BusinessItemDiffCallback : DiffUtil.ItemCallback<BusinessItem>() {
        /**
         * areContentsTheSame compares whole items, while areItemsTheSame compares only ids, so items
         * with the same id but different fields match under the latter and differ under the former.
         */
        override fun areContentsTheSame(oldItem: BusinessItem, newItem: BusinessItem): Boolean = oldItem == newItem
        override fun areItemsTheSame(
            oldItem: BusinessItem,
            newItem: BusinessItem
        ): Boolean = oldItem.id == newItem.id
    }

    private val items = DiffItemList<BusinessItem>(
        BusinessItemDiffCallback()
    )

    val itemList: List<BusinessItem>
        get() = items.currentList

    fun addItem(itemToAdd: BusinessItem) {
        items.add(itemToAdd, this)
    }

    /**
     * Replaces the whole list: each GUID becomes a new BusinessItem.User, and an empty array
     * leaves the list empty.
     */
    fun setUsers(guids: Array<String>) {
        items.setItems(
            itemList = guids.map { BusinessItem.User(userGuid = it) },
            adapter = this
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: UserCarouselViewHolder, i: Int) {
        // A new key is built on every bind, and isSameKey compares the items inside it.
        val userCarouselData = UserCarouselViewHolder.UserCarouselData(itemList[i])
        holder.bind(userCarouselData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCarouselViewHolder {
        // A new builder is used per holder because each holder's delegate captures this adapter
        // for removeItem.
        return builderProvider.newBuilder()
            .setContainer(container = parent)
            .setDelegate(object : UserCarouselViewHolderDelegate {
                override fun onActionClick(item: BusinessItem) {
                    removeItem(item)
                }
            })
            .build()
            .createViewHolder()
    }

    fun removeItem(itemToRemove: BusinessItem) {
        items.remove(itemToRemove, this)
    }
}
