/*
 * A shared holder that the plugin hands to the handlers of one map feature; nothing sets it yet.
 */
package unnamed

class TrafficHolder : ChannelHandler<Any>()
