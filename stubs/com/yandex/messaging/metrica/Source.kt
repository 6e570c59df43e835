// Stand-in for the chat SDK's Source (the rest of the maker's library): the screen a navigation starts from, a
// MessagingSource by its name.
package com.yandex.messaging.metrica

open class Source private constructor(name: String) : MessagingSource(name) {
    object Timeline : Source("timeline")
    object OrganizationUpdate : Source("organization_update")
    object UserProfile : Source("user_profile")
    object ContactInfo : Source("contact_info")
}
