/*
 * Shows one car cluster as two placemarks at the cluster centre: a small icon on the main layer
 * and a large titled icon on the cars layer. Each placemark is kept by its own SimplePinHolder,
 * with this object as the tap listener. The cluster, its small icon and a visibility flag live
 * together in one AtomicReference, so setCluster and updateFilters can replace them from any
 * thread and report whether anything changed. refresh and showPins then read that state and create
 * or update the placemarks. A cluster is visible when no filters are active or its count is
 * positive.
 */
package com.yandex.mobile.drive.map.content.pin

import android.content.Context
import android.net.Uri
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mobile.drive.map.cars.CarList
import com.yandex.mobile.drive.map.content.image.LargeClusterProvider
import com.yandex.mobile.drive.map.content.image.SmallClusterIconProvider
import com.yandex.mobile.drive.map.content.image.TextIconProvider
import com.yandex.runtime.image.ImageProvider
import unnamed.FilterGroup
import unnamed.TapListenerUpdaterImpl
import unnamed.TappableMapLayer
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

class ClusterPin(
    private val context: Context,
    listener: ClusterPinListener,
    layerMain: TappableMapLayer,
    layerCars: TappableMapLayer
) : MapObjectTapListener {

    fun interface ClusterPinListener {
        fun onClusterTap(pin: ClusterPin, cluster: CarList.Cluster): Boolean
    }

    /**
     * Equality compares the cluster and only the image id, so building a new icon provider for the
     * same cluster does not count as a change.
     */
    private class ClusterKey(
        val cluster: CarList.Cluster,
        val image: ImageProvider
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ClusterKey) {
                return false
            }
            return cluster == other.cluster &&
                    image.id == other.image.id
        }

        override fun hashCode(): Int {
            return Objects.hash(cluster, image.id)
        }
    }

    private val listenerRef = WeakReference(listener)

    private val mainPinHolder = SimplePinHolder(
        layerMain,
        this,
        TapListenerUpdaterImpl(layerMain)
    )
    private val carsPinHolder = SimplePinHolder(
        layerCars,
        this,
        TapListenerUpdaterImpl(layerCars)
    )

    /**
     * Starts with no cluster and visible; states are compared by value, which uses ClusterKey
     * equality.
     */
    private val state = AtomicReference<Pair<ClusterKey?, Boolean>>(null to true)

    private fun createSmallImage(cluster: CarList.Cluster): ImageProvider {
        val uri = cluster.icon?.let {
            Uri.parse(it)
        }

        // For example, count 5 gives the text icon "5", and count 0 without an icon also gives
        // text "0"; count 0 with an icon URI, or any negative count, uses
        // SmallClusterIconProvider.
        return if (cluster.count <= 0 && (cluster.count != 0 || uri != null)) {
            SmallClusterIconProvider(context, uri)
        } else {
            TextIconProvider(context, cluster.count.toString())
        }
    }

    fun getClusterCenter(): Point? {
        return state.get().first?.cluster?.center
    }

    fun getClusterCount(): Int {
        return state.get().first?.cluster?.count ?: 0
    }

    fun hidePins() {
        mainPinHolder.hide()
        carsPinHolder.hide()
    }

    fun setCluster(cluster: CarList.Cluster, filters: List<FilterGroup>): Boolean {
        // For example, with filters active a cluster of count 0 is hidden, while without filters
        // it stays visible.
        val isVisible = filters.isEmpty() || cluster.count > 0
        val newState = ClusterKey(
            cluster = cluster,
            image = createSmallImage(cluster)
        ) to isVisible

        // Returns true when the new key or visibility differs from the previous state.
        return state.getAndSet(newState) != newState
    }

    private fun updatePins(animated: Boolean) {
        val (clusterData, isVisible) = state.get()
        val cluster = clusterData?.cluster
        val point = cluster?.center

        // With no cluster or no centre, both pins are hidden.
        if (clusterData == null || cluster == null || point == null) {
            hidePins()
            return
        }

        val bigImage = LargeClusterProvider(
            context = context,
            title = cluster.title,
            message = cluster.message,
            size = cluster.count
        )

        // Animated updates touch only placemarks that already exist, through update; the
        // non-animated path uses show, which also creates them.
        if (animated) {
            mainPinHolder.update(point, clusterData.image, 1002.0f, isVisible)
            carsPinHolder.update(point, bigImage, 1002.0f, isVisible)
        } else {
            mainPinHolder.show(point, clusterData.image, 1002.0f, isVisible)
            carsPinHolder.show(point, bigImage, 1002.0f, isVisible)
        }
    }

    fun updateFilters(filters: List<FilterGroup>): Boolean {
        var changed = false

        // compareAndSet fails if another thread replaced the state after it was read, so the loop
        // recomputes from the fresh state until the swap succeeds.
        do {
            val current = state.get()
            val (clusterData, wasVisible) = current

            val (modified, result) = if (clusterData != null) {
                val cluster = clusterData.cluster
                val isVisible = filters.isEmpty() || cluster.count > 0
                val smallImage = createSmallImage(cluster)

                // A change found in an earlier failed attempt stays reported; otherwise a change
                // means the visibility flipped or the icon id differs.
                val modified = changed ||
                        wasVisible != isVisible ||
                        clusterData.image.id != smallImage.id

                val result = state.compareAndSet(
                    current,
                    ClusterKey(cluster, smallImage) to isVisible
                )

                modified to result
            } else {
                // With no cluster the flag is reset to visible, and a change is reported only if
                // it was hidden.
                val modified = !wasVisible
                val result = state.compareAndSet(
                    current,
                    null to true
                )

                modified to result
            }

            changed = modified
        } while (!result)

        return changed
    }

    fun refresh() {
        updatePins(false)
    }

    fun showPins() {
        updatePins(true)
    }

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        // Both placemarks send their taps here; the tap is not consumed when there is no cluster
        // or the listener has been collected.
        val cluster = state.get().first?.cluster ?: return false
        val listener = listenerRef.get() ?: return false

        return listener.onClusterTap(this, cluster)
    }
}
