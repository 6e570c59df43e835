/*
 * Provides icon, title, subtitle and button resource ids by returning the matching Res fields.
 */
package unnamed

class ResourceIdProvider : ResourceIdSet {
    override fun getIconRes(): Int {
        return Res.icon
    }

    override fun getTitleRes(): Int {
        return Res.title
    }

    override fun getSubtitleRes(): Int {
        return Res.subtitle
    }

    override fun getButtonRes(): Int {
        return Res.button
    }
}
