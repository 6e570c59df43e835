/*
 * Builds the pin caches that draw cars and fuel stations on the map as MapKit placemarks. Each
 * factory method hands a PinCache the same four parts: a placemarkApplier and an imageGenerator
 * that pair an image with an icon style, a list of PlacemarkPropertyCache entries that turn
 * per-item values into placemark properties, and an imageProviderFactory that renders one item's
 * image. The IconStyle fields are built once per factory and shared by every cache it creates.
 */
package com.yandex.mobile.drive.map.content.pin

import android.content.Context
import android.graphics.PointF
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.RotationType
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.fueling.Station
import com.yandex.mobile.drive.map.content.image.CarPinProvider
import com.yandex.mobile.drive.map.content.image.DotPinProvider
import com.yandex.runtime.image.ImageProvider
import unnamed.BubbleLabel
import unnamed.BubblePinProvider
import unnamed.CacheExecutor
import unnamed.DefaultIconProperty
import unnamed.DefaultWholePinProvider
import unnamed.DirectionProperty
import unnamed.ElectricWholePinProvider
import unnamed.FavoriteWholePinProvider
import unnamed.FutureWholePinProvider
import unnamed.IconLayer
import unnamed.IconProperty
import unnamed.PlacemarkPropertyCache
import unnamed.R
import unnamed.SalePinProvider
import unnamed.SalePrice
import unnamed.WholePinProvider
import unnamed.ZIndexProperty

/**
 * Creates the pin caches used to show cars and fuel stations on the map.
 */
class PinCacheFactory(private val context: Context) {

    /**
     * Plain style with no anchor or rotation set, used by the sale and dot layers.
     */
    private val bubbleStyle = IconStyle()

    private val carStyle = IconStyle()
        .apply {
            // MapKit anchors are fractions of the icon's size, so a vertical value of 1.5 puts the
            // placemark point half an icon-height below the bottom edge and the bubble floats
            // above the car.
            setAnchor(PointF(0.5f, 1.5f))
        }

    private val rotateStyle = IconStyle()
        .apply {
            // With ROTATE, the angle that DirectionProperty supplies turns the icon.
            setRotationType(RotationType.ROTATE)
        }

    /**
     * Horizontally centred; the vertical anchor sits slightly above the icon's middle.
     */
    private val stationStyle = IconStyle()
        .setAnchor(PointF(0.5f, 0.43333334f))

    /**
     * Rotating car pins: the first property cache reads course from its receiver as a Float for
     * DirectionProperty. The second reads model's zIndex and falls back to 0f when model is null.
     * Both map with identity, so the raw value goes straight to create.
     */
    fun createCarPinCache(): PinCache<Car> {
        return PinCache(
            placemarkApplier = { imageProvider -> IconProperty(imageProvider, rotateStyle) },
            propertyCaches = listOf(
                PlacemarkPropertyCache(
                    CacheExecutor(
                        map = { it },
                        create = { course -> DirectionProperty(course) },
                    ),
                    { course.toFloat() },
                ),
                PlacemarkPropertyCache(
                    CacheExecutor(
                        map = { it },
                        create = { zIndex -> ZIndexProperty(zIndex) },
                    ),
                    { model?.zIndex ?: 0f },
                ),
            ),
            imageProviderFactory = { car -> CarPinProvider(context, car) },
            imageGenerator = { imageProvider -> IconLayer(imageProvider, rotateStyle) },
        )
    }

    /**
     * Bubble pins hang above the car through carStyle and carry only a z-index property, so they
     * do not rotate. The inner pin image comes from selectPinProvider.
     */
    fun createBubblePinCache(): PinCache<Car> {
        return PinCache(
            placemarkApplier = { imageProvider -> IconProperty(imageProvider, carStyle) },
            propertyCaches = listOf(
                PlacemarkPropertyCache(
                    CacheExecutor(
                        map = { it },
                        create = { zIndex -> ZIndexProperty(zIndex) },
                    ),
                    { model?.zIndex ?: 0f },
                ),
            ),
            imageProviderFactory = { car ->
                BubblePinProvider(context, BubbleLabel.of(car), car.selectPinProvider())
            },
            imageGenerator = { imageProvider -> IconLayer(imageProvider, carStyle) },
        )
    }

    /**
     * Sale pins show the car's SalePrice. The placemark uses DefaultIconProperty, while the layer
     * image uses the plain bubbleStyle.
     */
    fun createSalePinCache(): PinCache<Car> {
        return PinCache(
            placemarkApplier = { imageProvider -> DefaultIconProperty(imageProvider) },
            propertyCaches = listOf(
                PlacemarkPropertyCache(
                    CacheExecutor(
                        map = { it },
                        create = { zIndex -> ZIndexProperty(zIndex) },
                    ),
                    { model?.zIndex ?: 0f },
                ),
            ),
            imageProviderFactory = { car -> SalePinProvider(SalePrice.of(car)) },
            imageGenerator = { imageProvider -> IconLayer(imageProvider, bubbleStyle) },
        )
    }

    /**
     * Same layout as the sale cache, but the image is a DotPinProvider for the car.
     */
    fun createDotPinCache(): PinCache<Car> {
        return PinCache(
            placemarkApplier = { imageProvider -> DefaultIconProperty(imageProvider) },
            propertyCaches = listOf(
                PlacemarkPropertyCache(
                    CacheExecutor(
                        map = { it },
                        create = { zIndex -> ZIndexProperty(zIndex) },
                    ),
                    { model?.zIndex ?: 0f },
                ),
            ),
            imageProviderFactory = { car -> DotPinProvider(context, car) },
            imageGenerator = { imageProvider -> IconLayer(imageProvider, bubbleStyle) },
        )
    }

    /**
     * The image factory never reads the station, so every station gets the same drawable. With no
     * property caches, only the shared stationStyle shapes the placemark.
     */
    fun createStationCache(): PinCache<Station> {
        return PinCache(
            placemarkApplier = { imageProvider -> IconProperty(imageProvider, stationStyle) },
            propertyCaches = emptyList(),
            imageProviderFactory = {
                ImageProvider.fromResource(this, R.drawable.fuel_station_pin_small)
            },
            imageGenerator = { IconLayer(it, stationStyle) },
        )
    }

    /**
     * Order sets precedence: a car with a sale price gets the favorite pin even if it is also
     * future or electric, and a future electric car gets the future pin.
     */
    private fun Car.selectPinProvider(): WholePinProvider {
        return when {
            SalePrice.of(this) != null -> FavoriteWholePinProvider(context)
            isFuture -> FutureWholePinProvider(context)
            isElectric -> ElectricWholePinProvider(context, fuel, isPorsche, isElectric)
            else -> DefaultWholePinProvider()
        }
    }
}
