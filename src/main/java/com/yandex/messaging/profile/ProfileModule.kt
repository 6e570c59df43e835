/*
 * Supplies profile-level dependencies. Several functions only expose an implementation under its
 * interface type. Others build the databases under the profile directory, the logic-thread handler
 * and dispatcher, the connectivity monitor for the running Android version, and the online
 * reporters. The environment is read from shared preferences, and the registration adapter wraps
 * the registration controller so ProfileManager can release it when a profile is replaced.
 */
package com.yandex.messaging.profile

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.auth.AuthEnvironment
import com.yandex.messaging.domain.actions.ActionsExecutor
import com.yandex.messaging.internal.auth.RegistrationController
import com.yandex.messaging.internal.authorized.AuthorizedCallbacksImpl
import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import com.yandex.messaging.internal.authorized.online.OnlineStatusReporterImpl
import com.yandex.messaging.internal.net.ConnectivityMonitor
import com.yandex.messaging.internal.net.ConnectivityMonitorApi31
import com.yandex.messaging.internal.net.LegacyConnectivityMonitor
import com.yandex.messaging.internal.storage.AppDatabase
import com.yandex.messaging.internal.storage.AppDatabaseRoom
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.experiments.ExperimentsDatabaseRoom
import com.yandex.messaging.sdk.MessagingConfiguration
import java.io.File
import unnamed.AnalyticsTracker
import unnamed.AuthorizedCallbacks
import unnamed.CacheWatcher
import unnamed.DebugCursorController
import unnamed.EnvironmentTypeMap
import unnamed.EventDispatcher
import unnamed.EventDispatcherImpl
import unnamed.ExperimentsDatabase
import unnamed.FeatureToggle
import unnamed.HandlerDispatchers
import unnamed.HostEnvironmentProvider
import unnamed.HttpCall
import unnamed.LazyInstance
import unnamed.NoOpOnlineStatusReporter
import unnamed.OnlineReporter
import unnamed.OnlineStatusReporter
import unnamed.OnlineStatusSource
import unnamed.OnlineStatusSourceImpl
import unnamed.ProfileRegistration
import unnamed.ProfileScope
import unnamed.ProtoSerializer
import unnamed.SessionTracker
import unnamed.SessionTrackerImpl
import unnamed.ThreadDispatcher

class ProfileModule {
    /**
     * Binding functions return their argument unchanged; they only widen its type so callers
     * depend on the interface.
     */
    fun bindCacheObserver(impl: CacheObserver): CacheWatcher = impl

    fun bindAuthorizedCallbacks(impl: AuthorizedCallbacksImpl): AuthorizedCallbacks = impl

    fun bindDispatcher(impl: EventDispatcherImpl): EventDispatcher = impl

    fun bindSessionTracker(impl: SessionTrackerImpl): SessionTracker = impl

    fun bindOnlineStatusSource(impl: OnlineStatusSourceImpl): OnlineStatusSource = impl

    fun provideActionsExecutor(profileScope: ProfileScope): ActionsExecutor =
        ActionsExecutor(profileScope)

    /**
     * The Room database lives in a DatabaseV2 subdirectory of the profile path, so each profile
     * directory gets its own database; the given looper is handed to it as the logic looper.
     */
    fun provideAppDatabase(
        context: Context,
        profilePath: File,
        moshi: Moshi,
        debugCursorController: DebugCursorController,
        logic: Looper
    ): AppDatabase =
        AppDatabaseRoom.create(
            context,
            File(profilePath, "DatabaseV2"),
            moshi,
            debugCursorController,
            logic
        )

    /**
     * Experiments are kept in a separate database beside DatabaseV2 within the same profile
     * directory.
     */
    fun provideExperimentsDatabase(
        context: Context,
        profilePath: File
    ): ExperimentsDatabase = ExperimentsDatabaseRoom.create(context, File(profilePath, "ExperimentsDatabase"))

    /**
     * Wraps the logic handler as a dispatcher named Logic; provideLogicHandler builds that handler
     * on the given looper.
     */
    fun provideLogicLogger(handler: Handler): ThreadDispatcher = HandlerDispatchers.create(handler, "Logic")

    fun provideLogicHandler(looper: Looper): Handler = Handler(looper)

    /**
     * Both preference keys default to -1, meaning nothing is stored. The environment key holds an
     * index into MessengerEnvironment.values(), and passport_user_env is compared with the team
     * production auth value.
     */
    fun provideMessengerEnvironment(prefs: SharedPreferences): MessengerEnvironment {
        val rawEnvironment = prefs.getInt("environment", -1)
        val rawPassportEnvironment =
            prefs.getInt("passport_user_env", -1)
        return when {
            // Example: if environment holds PRODUCTION's index and passport_user_env equals
            // TeamProduction.value, the early return inside apply gives PRODUCTION_TEAM. Any other
            // stored index is returned as its own enum entry.
            rawEnvironment != -1 -> {
                MessengerEnvironment.values()[rawEnvironment].apply {
                    // a stored production environment turns into team production
                    // when the passport user belongs to the team environment
                    if (this === MessengerEnvironment.PRODUCTION
                        && rawPassportEnvironment == AuthEnvironment.TeamProduction.value
                    ) {
                        return MessengerEnvironment.PRODUCTION_TEAM
                    }
                }
            }
            // With no stored environment only the passport value decides: team production gives
            // PRODUCTION_TEAM, and anything else, including -1, falls through to PRODUCTION.
            rawPassportEnvironment == AuthEnvironment.TeamProduction.value -> {
                MessengerEnvironment.PRODUCTION_TEAM
            }
            else -> MessengerEnvironment.PRODUCTION
        }
    }

    /**
     * Both monitors get profileRemovedDispatcher as their network checker; only the class differs
     * with the SDK level, where S is API 31.
     */
    fun provideConnectionFactory(
        context: Context,
        profileRemovedDispatcher: ProfileRemovedDispatcher,
        analytics: AnalyticsTracker,
    ): ConnectivityMonitor =
        // devices below API 31 use a separate implementation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            LegacyConnectivityMonitor(
                context = context,
                networkChecker = profileRemovedDispatcher,
                analytics = analytics
            )
        } else {
            ConnectivityMonitorApi31(
                context = context,
                networkChecker = profileRemovedDispatcher,
                analytics = analytics
            )
        }

    fun provideOnlineReporter(
        environmentTypeMap: EnvironmentTypeMap,
        httpCallFactory: HttpCall.Factory,
        proto: ProtoSerializer,
        moshi: Moshi,
        userAgent: String,
        messagingConfiguration: MessagingConfiguration,
        hostEnvironmentProvider: HostEnvironmentProvider,
    ): OnlineReporter = OnlineReporter(
        environmentTypeMap = environmentTypeMap,
        httpCallFactory = httpCallFactory,
        proto = proto,
        moshi = moshi,
        userAgent = userAgent,
        featureFlags = messagingConfiguration.onlineReporterFlags,
        hostEnvironmentProvider = { hostEnvironmentProvider.environmentName() }
    )

    /**
     * The toggle is checked once, when this is provided. The real reporter is created through the
     * lazy instance only when the toggle is enabled; otherwise the shared no-op object is
     * returned.
     */
    fun provideOnlineStatusReporter(
        onlineLoggingFeatureToggle: FeatureToggle,
        impl: LazyInstance<OnlineStatusReporterImpl>
    ): OnlineStatusReporter =
        if (onlineLoggingFeatureToggle.isEnabled()) {
            impl.get()
        } else {
            NoOpOnlineStatusReporter
        }

    fun provideRegistrationAdapter(registrationController: RegistrationController): ProfileRegistration =
        RegistrationAdapter(registrationController)

    /**
     * Adapts RegistrationController to ProfileRegistration. Its release unregisters, and
     * ProfileManager calls it on the old profile once a new one has loaded.
     */
    class RegistrationAdapter(private val registrationController: RegistrationController) : ProfileRegistration {
        override fun release() {
            registrationController.unregister()
        }
    }
}
