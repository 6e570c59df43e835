/*
 * Holds the factory of transport navigation controllers, one per transport Type.
 */
package unnamed

class NavigationControllersHolder : ChannelHandler<DefaultControllerFactory>() {
    fun getNavigationControllers(): DefaultControllerFactory = get()
}
