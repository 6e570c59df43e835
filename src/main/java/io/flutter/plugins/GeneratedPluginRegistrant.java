// The app's plugin registrant: the engine runs it when it is built with automatic registration.
// Each plugin class in the build is added here, one line each (SentinelPlugin is added by hand).
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Holds only the static registerWith. The class is final and keeps no state between calls.
 */
public final class GeneratedPluginRegistrant {
    /**
     * Each add hands a new plugin instance to the engine's plugin registry, which attaches it to
     * that engine at once, so the 27 plugins attach in the order listed. No call is guarded: an
     * exception from a constructor or an attach leaves registerWith and skips every later line.
     */
    public static void registerWith(FlutterEngine flutterEngine) {
        // Listed first, so it is attached before any other plugin here.
        flutterEngine.getPlugins().add(new io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.taximeter.txm_battery_info.TxmBatteryInfoPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.yx_appmetrica.YxAppmetricaPlugin());
        flutterEngine.getPlugins().add(new unnamed.FlutterYandexMapkitPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.yx_binary_preferences.YxBinaryPreferencesPlugin());
        flutterEngine.getPlugins().add(new unnamed.SmsAutofillPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.market.tpl.courier.postamat.boxbot_postamat.BoxbotPostamatPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.yx_ble_scanner.YxBleScannerPlugin());
        flutterEngine.getPlugins().add(new unnamed.YxBeaconPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.yx_platform_api.YxPlatformApiPlugin());
        flutterEngine.getPlugins().add(new unnamed.CarrierInfoPlugin());
        flutterEngine.getPlugins().add(new unnamed.AppDataClearPlugin());
        flutterEngine.getPlugins().add(new com.example.yx_obd.plugin.ObdPlugin());
        flutterEngine.getPlugins().add(new ru.brarinor.flutter_location_sdk.FlutterLocationSdkPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.yx_location_sdk_mapkit_bridge.LocationSdkPlugin());
        flutterEngine.getPlugins().add(new com.prireren.flutter_activity_recognition.FlutterActivityRecognitionPlugin());
        flutterEngine.getPlugins().add(new com.yandex.mobile.drive.drive_native_features.DriveNativeFeaturesPlugin());
        flutterEngine.getPlugins().add(new com.yandex.mobile.drive.map.MapViewsPlugin());
        flutterEngine.getPlugins().add(new com.yandex.mobile.drive.sdk.DriveSdkProPlugin());
        flutterEngine.getPlugins().add(new ru.brarinor.yandex_passport.YandexPassportPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.yx_payment.YxPaymentPlugin());
        flutterEngine.getPlugins().add(new unnamed.YxAntirobotPlugin());
        flutterEngine.getPlugins().add(new unnamed.MobFlutterPlugin());
        // Its onAttachedToEngine installs the wakelock channel handlers. Its manager gets an
        // activity only once the engine is attached to one.
        flutterEngine.getPlugins().add(new dev.fluttercommunity.plus.wakelock.WakelockPlusPlugin());
        flutterEngine.getPlugins().add(new ru.yandex.yx_speech_kit.YxSpeechKitPlugin());
        flutterEngine.getPlugins().add(new unnamed.PdfxPlugin());
        // The registry skips a plugin whose class it already holds, so a second registerWith on
        // the same engine attaches nothing new.
        flutterEngine.getPlugins().add(new ru.yandex.pro.ya_messenger_platform.YaMessengerPlatformPlugin());
    }
}
