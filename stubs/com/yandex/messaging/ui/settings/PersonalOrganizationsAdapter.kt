// Stand-in for the chat SDK's PersonalOrganizationsAdapter (the rest of the maker's library): the organizations a
// chat may be moved to, as the list shows them; its Dependencies hold what their factory is given.
package com.yandex.messaging.ui.settings

import android.graphics.drawable.Drawable

class PersonalOrganizationsAdapter {
    class Dependencies(vararg val given: Any?)

    data class Item(val id: Long, val name: String, val avatar: Drawable)

    var items: List<Item> = emptyList()
        private set

    fun setItems(items: List<Item>) {
        this.items = items
    }

    /** Makes the rows' views (the settings and chat info screens' factories give it the avatar and logo loaders). */
    class ItemFactory(vararg val given: Any?)
}
