// Stand-in for io.appmetrica.analytics.MviScreen (AppMetrica SDK): the screen MVI events belong to.
package io.appmetrica.analytics

abstract class MviScreen {
    class Activity(val activity: android.app.Activity) : MviScreen()
}
