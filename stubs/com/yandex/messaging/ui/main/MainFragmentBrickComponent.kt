// Stand-in for the chat SDK's MainFragmentBrickComponent (the rest of the maker's library): a type the built files name; nothing of it is called.
package com.yandex.messaging.ui.main

interface MainFragmentBrickComponent {
    interface ComponentBuilder
}
