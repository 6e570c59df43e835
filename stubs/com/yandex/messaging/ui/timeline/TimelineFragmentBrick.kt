// Stand-in for the chat SDK's TimelineFragmentBrick (the rest of the maker's library): the chat's timeline.
package com.yandex.messaging.ui.timeline

import com.yandex.bricks.BaseBrick

abstract class TimelineFragmentBrick : BaseBrick()
