// Stand-in for the chat SDK's Source (the rest of the maker's library): the screen a navigation starts from.
package com.yandex.messaging.metrica

enum class Source { Timeline, OrganizationUpdate }
