// Stand-in for com.facebook.internal.FetchedAppSettings (Facebook SDK): the features the app's
// server-side settings turn off.
package com.facebook.internal

class FetchedAppSettings(val disabledFeatures: Set<FeatureManager.Feature> = emptySet())
