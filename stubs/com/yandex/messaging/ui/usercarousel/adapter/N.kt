// Stand-in for a chat SDK class known only by its obfuscated build name N (the rest of the maker's library): what
// the carousel hands its shown-tracking with the row's view; nothing of it is read.
package com.yandex.messaging.ui.usercarousel.adapter

class N
