// Stand-in for the chat SDK's Metadata (the rest of the maker's library): a chat's metadata from the server; the URIs that handle a complaint.
package com.yandex.messaging.core.net.entities

class Metadata(val complainAction: List<String>? = null)
