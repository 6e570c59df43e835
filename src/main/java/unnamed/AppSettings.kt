/*
 * The app settings that FeatureInitializer waits for are the Facebook SDK's fetched settings.
 */
package unnamed

typealias AppSettings = com.facebook.internal.FetchedAppSettings
