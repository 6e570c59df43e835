// The ids that ResourceIdProvider hands out: a placeholder icon and placeholder words (res/values/resource_ids.xml).
package unnamed

object Res {
    val icon = R.drawable.res_icon
    val title = R.string.res_title
    val subtitle = R.string.res_subtitle
    val button = R.string.res_button
}
