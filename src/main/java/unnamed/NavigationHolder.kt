/*
 * Holds the driving navigation shared by the directions handlers; its guidance gives the
 * windshield and the current route.
 */
package unnamed

import com.yandex.mapkit.navigation.automotive.Navigation

class NavigationHolder : ChannelHandler<Navigation>()
