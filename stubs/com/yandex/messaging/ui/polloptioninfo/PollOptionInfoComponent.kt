// Stand-in for the chat SDK's PollOptionInfoComponent (the rest of the maker's library): a poll option's info screen's
// scope; its builder takes the activity and the option.
package com.yandex.messaging.ui.polloptioninfo

import android.app.Activity
import unnamed.PollOption

interface PollOptionInfoComponent {
    interface Builder {
        fun activity(activity: Activity): Builder

        fun pollOption(pollOption: PollOption): Builder

        fun build(): PollOptionInfoComponent
    }
}
