/*
 * Wires the native half of a Flutter plugin. On attach it builds the provision repository, the
 * request-parameter factory, the notification provider, the identifier provider and the endpoint
 * holder, joins them into one MobServiceLocator, and registers pigeon handlers on the engine's
 * binary messenger so Dart can call them. The repository, the locator and its Dart handler share
 * one SupportedEndpointsHolder, so endpoint updates from any of these paths reach the same object.
 * On detach the repository is disposed, the request providers are cleared and all six handlers
 * are set up again with null.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import ru.yandex.yx_mob.pigeon.FcmTokenProviderBinder
import ru.yandex.yx_mob.pigeon.MOBEndpointsProviderBinder
import ru.yandex.yx_mob.pigeon.MOBIdentifierProviderBinder
import ru.yandex.yx_mob.pigeon.MOBProvisionRepositoryObserverBinder
import ru.yandex.yx_mob.pigeon.MobProvisionRepositoryImpl
import ru.yandex.yx_mob.pigeon.MobRemoteNotificationsProviderImpl
import ru.yandex.yx_mob.pigeon.MobServiceLocatorBinder
import ru.yandex.yx_mob.pigeon.RemoteNotificationHandlerBinder
import ru.yandex.yx_mob.pigeon.RequestParametersProviderBinder
import ru.yandex.yx_mob.pigeon.RequestParametersProviderFactory
import ru.yandex.yx_mob.pigeon.SupportedEndpointsUpdaterBinder

class MobFlutterPlugin : FlutterPlugin {
    /**
     * These are set only in onAttachedToEngine, and onDetachedFromEngine reads the first two, so
     * detaching before attaching throws UninitializedPropertyAccessException.
     */
    private lateinit var mobProvisionRepository: MobProvisionRepositoryImpl
    private lateinit var requestParametersProviderFactory: PigeonProviderFactory
    private lateinit var mobRemoteNotificationsProvider: MobRemoteNotificationsProviderImpl
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val androidMobIdentifierProvider = AndroidMobIdentifierProvider()
        val supportedEndpointsHolder = SupportedEndpointsHolder()
        // The repository does its work on the background dispatcher and reports changes to Dart
        // through the observer binder.
        mobProvisionRepository = MobProvisionRepositoryImpl(
            mobProvisionRepositoryObserver = MOBProvisionRepositoryObserverBinder(flutterPluginBinding.binaryMessenger),
            supportedEndpointsHolder = supportedEndpointsHolder,
            dispatcher = MobDispatchers.background()
        )
        // The factory is backed by the Dart-side parameters binder and is registered back to Dart
        // further down, so both directions use this one instance.
        requestParametersProviderFactory = PigeonProviderFactory(
            requestParametersProviderBinder = RequestParametersProviderBinder(flutterPluginBinding.binaryMessenger),
            dispatcher = MobDispatchers.background()
        )
        mobRemoteNotificationsProvider = MobRemoteNotificationsProviderImpl(
            fcmTokenProviderBinder = FcmTokenProviderBinder(flutterPluginBinding.binaryMessenger)
        )
        // The locator gets the same instances that the handlers below expose.
        val serviceLocator = MobServiceLocator(
            context = flutterPluginBinding.applicationContext,
            provisionRepository = mobProvisionRepository,
            requestParametersProviderFactory = requestParametersProviderFactory,
            mobIdentifierProvider = androidMobIdentifierProvider,
            supportedEndpointsUpdater = supportedEndpointsHolder,
            remoteNotificationsProvider = mobRemoteNotificationsProvider
        )
        // Handlers are registered only after every collaborator has been built, so no handler sees
        // a partly wired object.
        MobServiceLocatorBinder.setUpMessageHandlers(
            flutterPluginBinding.binaryMessenger,
            serviceLocator
        )
        MOBEndpointsProviderBinder.setUp(
            flutterPluginBinding.binaryMessenger,
            MobEndpointsInitializer(serviceLocator)
        )
        MOBIdentifierProviderBinder.setUp(
            flutterPluginBinding.binaryMessenger,
            androidMobIdentifierProvider
        )
        RequestParametersProviderFactory.setUp(
            flutterPluginBinding.binaryMessenger,
            requestParametersProviderFactory
        )
        SupportedEndpointsUpdaterBinder.setUp(
            flutterPluginBinding.binaryMessenger,
            supportedEndpointsHolder
        )
        RemoteNotificationHandlerBinder.setUp(
            flutterPluginBinding.binaryMessenger,
            mobRemoteNotificationsProvider
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        mobProvisionRepository.dispose()
        requestParametersProviderFactory.clearProviders()
        // Passing null removes each handler from this messenger.
        MobServiceLocatorBinder.setUpMessageHandlers(binding.binaryMessenger, null)
        MOBEndpointsProviderBinder.setUp(binding.binaryMessenger, null)
        MOBIdentifierProviderBinder.setUp(binding.binaryMessenger, null)
        RequestParametersProviderFactory.setUp(binding.binaryMessenger, null)
        SupportedEndpointsUpdaterBinder.setUp(binding.binaryMessenger, null)
        RemoteNotificationHandlerBinder.setUp(binding.binaryMessenger, null)
    }
}
