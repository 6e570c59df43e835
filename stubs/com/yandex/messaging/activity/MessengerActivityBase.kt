// Stand-in for the chat SDK's MessengerActivityBase (the rest of the maker's library): the base class of the SDK's
// MessengerActivity.
package com.yandex.messaging.activity

import androidx.appcompat.app.AppCompatActivity

open class MessengerActivityBase : AppCompatActivity()
