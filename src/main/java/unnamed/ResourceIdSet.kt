// The resources of one screen: its icon, title, subtitle and button text.
package unnamed

interface ResourceIdSet {
    fun getIconRes(): Int
    fun getTitleRes(): Int
    fun getSubtitleRes(): Int
    fun getButtonRes(): Int
}
