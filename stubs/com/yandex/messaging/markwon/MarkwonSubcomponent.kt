// Stand-in for the chat SDK's MarkwonSubcomponent (the rest of the maker's library): the type of the profile's markdown spans scope.
package com.yandex.messaging.markwon

interface MarkwonSubcomponent
