// Stand-in for the chat SDK's TelemostSubcomponent (the rest of the maker's library): the type of the profile's Telemost scope.
package com.yandex.messaging.telemost

interface TelemostSubcomponent
