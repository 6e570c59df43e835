/*
 * Pictures of the drive map: the resources the pin and label providers name, car colours, the
 * bubble and sale labels of a car as plain bitmaps, and the tracker of providers in use.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.cars.CarProperty
import com.yandex.runtime.image.ImageProvider
import java.util.Collections
import java.util.WeakHashMap

object MapDrawables {
    val defaultCarPin = R.drawable.map_default_car_pin
    val defaultDotPin = R.drawable.map_default_dot_pin
    val largeClusterBackground = R.drawable.map_large_cluster_background
}

object MapResources {
    val iconBackground = R.drawable.map_icon_background
}

object MapColors {
    val clusterTitle = R.color.map_cluster_title
    val clusterInfo = R.color.map_cluster_info
}

object ColorResources {
    val iconText = R.color.map_icon_text
}

object MapPlurals {
    val clusterCount = R.plurals.map_cluster_count
}

object MapStrings {
    val clusterNoCount = R.string.map_cluster_no_count
}

/** Fonts the labels ask for; none ships, so labels keep the default typeface. */
object FontResources {
    const val iconText = 0
}

object ClusterTitleFont {
    const val resId = 0
}

object ClusterInfoFont {
    const val resId = 0
}

fun Context.asLocalizedContext(): Context = this

/** The image providers made so far and still in use. */
object ImageProviderTracker {
    private val providers = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<ImageProvider, Boolean>()))

    fun register(provider: ImageProvider) {
        providers.add(provider)
    }

    fun count() = providers.size
}

object ColorTools {
    fun withAlpha(color: Int, alpha: Int) = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
}

/** "#RRGGBB" or "#AARRGGBB", else null. */
fun String.parseColor(): Int? = try {
    Color.parseColor(this)
} catch (e: IndexOutOfBoundsException) {
    Log.w("parseColor", "bad color $this")
    null
} catch (e: IllegalArgumentException) {
    Log.w("parseColor", "bad color $this")
    null
}

/** A car's pin colour: electric green, future grey, else none (the model's own pin). */
object CarPinColors {
    fun colorOf(car: Car): Int? = when {
        car.isElectric -> Color.rgb(0x2E, 0xB8, 0x4B)
        car.isFuture -> Color.GRAY
        else -> null
    }
}

object CarProperties {
    fun of(car: Car): List<CarProperty> = car.properties ?: emptyList()
}

/** The bubble of a car: its model's short name, else its number. */
object BubbleLabel {
    fun of(car: Car): String? = car.model?.shortName ?: car.number
}

object SalePrice {
    fun of(car: Car): String? = car.salePrice
}

/** How the whole pin of a bubble looks. */
interface WholePinProvider {
    fun color(): Int
}

class DefaultWholePinProvider : WholePinProvider {
    override fun color() = Color.rgb(0x21, 0x21, 0x21)
}

class FutureWholePinProvider(private val context: Context) : WholePinProvider {
    override fun color() = Color.GRAY
}

class FavoriteWholePinProvider(private val context: Context) : WholePinProvider {
    override fun color() = Color.rgb(0xFF, 0x6B, 0x00)
}

class ElectricWholePinProvider(
    private val context: Context,
    private val fuel: String?,
    private val isPorsche: Boolean,
    private val isElectric: Boolean,
) : WholePinProvider {
    override fun color() = if (isPorsche) Color.BLACK else Color.rgb(0x2E, 0xB8, 0x4B)
}

private fun labelBitmap(text: String, background: Int): Bitmap {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 13.dpToPx()
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
    }
    val padding = 6.dpToPx()
    val width = (paint.measureText(text) + 2 * padding).toInt().coerceAtLeast(1)
    val height = (paint.textSize + 2 * padding).toInt().coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(background)
        drawText(text, padding, height - padding - paint.descent(), paint)
    }
    return bitmap
}

/** A car's bubble: its label on the pin's colour. */
class BubblePinProvider(
    private val context: Context,
    private val label: String?,
    private val pin: WholePinProvider,
) : ImageProvider(true) {
    override fun getId() = "bubble:$label:${pin.color()}"

    override fun getImage(): Bitmap = labelBitmap(label ?: "", pin.color())
}

/** A car's sale price, or an empty mark when it has none. */
class SalePinProvider(private val price: String?) : ImageProvider(true) {
    override fun getId() = "sale:$price"

    override fun getImage(): Bitmap = labelBitmap(price ?: "", Color.rgb(0xFF, 0x6B, 0x00))
}

/** A Uri as a load's model. */
class UriImageModel(val uri: android.net.Uri) {
    override fun toString() = uri.toString()
}
