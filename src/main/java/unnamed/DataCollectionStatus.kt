/*
 * Groups the performance and Crashlytics collection states with a session sampling rate; by
 * default neither SDK counts as installed and the rate is 1.0.
 */
package unnamed

import com.google.firebase.sessions.DataCollectionState

internal data class DataCollectionStatus(
    val performance: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
    val crashlytics: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
    val sessionSamplingRate: Double = 1.0,
)
