/*
 * Declares the library's runtime feature switches in one Kotlin singleton, so each flag object is
 * created once, when FeatureFlags is first used, and all callers share it. Every flag is built
 * from a string key and a default value of its kind: boolean, integer, enum or list of strings.
 * Flags for reporting, URL backups and link authorization live in nested objects, which Kotlin
 * initializes on their own first use, separately from the outer object. The groupFlags property
 * brings everything together by sorting the flags into named categories of Flag<*> values, so one
 * list can mix flags of different kinds.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.common.time.CommonTime
import com.yandex.passport.internal.ui.domik.webam.WebAmRegistrationType

/**
 * Флаги - они же переключатели, ручки конфигурации, включатели фичи.
 * Флаги позволяют переключать фичи на лету, например, вместо перекомпиляции приложения.
 */
object FeatureFlags {
    /**
     * Флаг включения регистрации через соцсети
     */
    val socialRegistration = BooleanFlag("social_registration", false)

    /**
     * Включить или выключить SSO
     */
    val turnSsoOff = BooleanFlag("turn_sso_off", false)

    /**
     * Включить создание нового логина при регистрации
     */
    val registrationLoginCreation = BooleanFlag("registration_login_creation", false)

    /**
     * Включить суперлайт-регистрацию по номеру телефона
     */
    val turnSuperliteRegFromPhoneOn = BooleanFlag("turn_superlite_reg_from_phone_on", true)

    /**
     * Включить логин со стороны клиента для gg
     */
    val turnSocialNativeGgOn = BooleanFlag("turn_social_native_gg_on", true)

    /**
     * Включить логин со стороны клиента для fb
     */
    val turnSocialNativeFbOn = BooleanFlag("turn_social_native_fb_on", true)

    /**
     * Включить логин со стороны клиента для vk
     */
    val turnSocialNativeVkOn = BooleanFlag("turn_social_native_vk_on", true)

    /**
     * Включить использование новой ссылки для удаления аккаунта
     */
    val accountDeleteNewLinkAndroid = BooleanFlag("account_delete_new_link_android", false)

    /**
     * Тип регистрации в web-am, по умолчанию [WebAmRegistrationType.Portal]
     */
    val webAmRegType = EnumFlag("web_am_reg_type", WebAmRegistrationType.Portal, WebAmRegistrationType.values())

    /**
     * Включение анимации web-карточки
     */
    val webCardAnimation = BooleanFlag("web_card_animation", false)

    /**
     * Максимальный интервал подписки на push-уведомления
     */
    val maxPushSubscriptionInterval = IntFlag("max_push_subscription_interval", (CommonTime(4).toLong() / 1000).toInt())

    /**
     * Пропускать ли начальную загрузку
     */
    val skipInitialLoading = BooleanFlag("skip_initial_loading", false)

    /**
     * Has no description of its own; it defaults to false and is listed in the "Push" category of
     * groupFlags, ahead of the other push-related flags.
     */
    val pushMe = BooleanFlag("push_me", false)

    /**
     * Использовать ли новый подписчик на push-уведомления
     */
    val modernPushSubscriber = BooleanFlag("modern_push_subscriber", false)

    /**
     * Максимальный таймаут получения push-кодов
     */
    val pushCodesMaxTimeout = IntFlag("push_codes_max_timeout", 2000)

    /**
     * Defaults to true, unlike most undocumented switches here, and is the first entry of the
     * "Others" category in groupFlags.
     */
    val slothLoginUpgrade = BooleanFlag("sloth_login_upgrade", true)

    /**
     * Список пакетов приложений для Auth SDK
     */
    val authSdkPackages = StringListFlag("auth_sdk_packages", listOf(
        "com.yandex.browser",
        "ru.yandex.searchplugin",
        "com.yandex.searchapp",
        "ru.yandex.taxi",
        "ru.yandex.mail",
        "ru.yandex.disk",
        "com.yandex.bank",
        "ru.yandex.key",
        "ru.yandex.auth.client"
    ))

    /**
     * Нужно ли принудительно обновляться
     */
    val forceUpgrade = BooleanFlag("force_upgrade", false)

    /**
     * Its key is the only one in this object that contains a dot; it defaults to false and is the
     * last entry of the "Web" category.
     */
    val webAmUseBundleCache = BooleanFlag("web_am.use_bundle_cache", false)

    /**
     * Defaults to false; in groupFlags it is placed in the "Others" category.
     */
    val saveLocal = BooleanFlag("save_local", false)

    /**
     * Использовать ли сценарий QR-авторизации без QR-слайдера
     */
    val qrWithoutQrSliderFlow = BooleanFlag("QR_without_QR_slider_flow", false)

    /**
     * Нужно ли использовать credential manager для автологина
     */
    val credentialManagerForAutologin = BooleanFlag("credential_manager_for_autologin", true)

    /**
     * Нужно ли разрешить проходить челлендж при смене аккаунта
     */
    val challengeOnAccountChange = BooleanFlag("challenge_on_account_change", true)

    /**
     * Defaults to true with no further description; it is grouped under "Others".
     */
    val dearDiary = BooleanFlag("dear_diary", true)

    /**
     * Нужно ли использовать ротацию x-токена
     */
    val xTokenRotation = BooleanFlag("x_token_rotation", true)

    /**
     * Использовать ли URL быстрой авторизации
     */
    val fastAuthUrl = BooleanFlag("fast_auth_url", false)

    /**
     * Расширить ли доступность WebAuthn
     */
    val webauthnExpandAvailability = BooleanFlag("webauthn_expand_availability", true)

    /**
     * Использовать ли новый bottom sheet для диалога логаута
     */
    val logoutNewBottomSheet = BooleanFlag("logout_new_bottom_sheet", false)

    /**
     * The custom getter builds a new map and new lists on every read rather than caching them,
     * though the flag objects inside are the same shared instances each time. A multi-pair mapOf
     * keeps insertion order, so categories come out as Web, Registration, Social, Push, Url
     * backups, Reporting, Link auth, Others. Each list holds flags exactly as written, repeats
     * included. A flag declared here but not listed, such as ReportingFlags.reportingBackend or
     * reportingExitReason, belongs to no category, so a new flag must be added to one of these
     * lists to be grouped.
     */
    val groupFlags: Map<String, List<Flag<*>>>
        get() = mapOf(
            "Web" to listOf(
                webAmRegType,
                accountDeleteNewLinkAndroid,
                webAmUseBundleCache,
            ),
            "Registration" to listOf(
                turnSuperliteRegFromPhoneOn
            ),
            "Social" to listOf(
                turnSocialNativeFbOn,
                turnSocialNativeGgOn,
                turnSocialNativeVkOn,
                socialRegistration
            ),
            "Push" to listOf(
                pushMe,
                maxPushSubscriptionInterval,
                modernPushSubscriber,
                pushCodesMaxTimeout
            ),
            "Url backups" to listOf(
                UrlBackupFlags.backendUrlBackup,
                UrlBackupFlags.frontendUrlBackup,
                UrlBackupFlags.webAmUrlBackup,
                UrlBackupFlags.socialUrlBackup,
                UrlBackupFlags.applinkUrlBackup,
            ),
            "Reporting" to listOf(
                ReportingFlags.reporting,
                ReportingFlags.reportingSloth,
                ReportingFlags.reportingSafeBouncer,
                ReportingFlags.reportingAccountUpgrade,
                ReportingFlags.reportingChallenge,
                ReportingFlags.reportingExperiments,
                ReportingFlags.reportingPush,
                ReportingFlags.reportingXTokenAction,
                ReportingFlags.reportingUserInfo,
                ReportingFlags.reportingAutoLogin,
                ReportingFlags.reportingBindPhoneNumber,
                ReportingFlags.reportingGetAuthorizationUrl,
                ReportingFlags.reportingSuggestedLanguage,
                ReportingFlags.reportingSendAuthToTrack,
                ReportingFlags.reportingAuthorization,
                ReportingFlags.reportingSocial,
                ReportingFlags.reportingStash,
                ReportingFlags.reportingAnnouncement,
                ReportingFlags.reportingAccountDeleteForever,
                ReportingFlags.reportingPassportInit,
                ReportingFlags.reportingLinkAuth,
                ReportingFlags.reportingLocalUid,
                ReportingFlags.reportingWarmUpWebView,
                ReportingFlags.reportingCredentialManager,
                ReportingFlags.reportingXTokenRotation,
                ReportingFlags.reportingStandalone,
                ReportingFlags.reportingAuthSdk,
                ReportingFlags.reportingWebCard,
                ReportingFlags.reportingPhonish,
                ReportingFlags.reportingWebam,
            ),
            "Link auth" to listOf(
                LinkAuthFlags.linkAuthTimeout,
                LinkAuthFlags.linkAuthDayLimit,
                qrWithoutQrSliderFlow
            ),
            "Others" to listOf(
                slothLoginUpgrade,
                turnSsoOff,
                registrationLoginCreation,
                webCardAnimation,
                skipInitialLoading,
                authSdkPackages,
                forceUpgrade,
                credentialManagerForAutologin,
                saveLocal,
                dearDiary,
                challengeOnAccountChange,
                xTokenRotation,
                saveLocal,
                fastAuthUrl,
                webauthnExpandAvailability,
                logoutNewBottomSheet
            )
        )

    /**
     * Holds the general reporting switch plus one flag per reporting area. Almost all of them
     * default to true; reportingSloth is the only one that defaults to false. As a nested object
     * it is initialized on first use, which happens no later than the first read of groupFlags,
     * because that getter references most of these flags.
     */
    object ReportingFlags {

        /**
         * Общий флаг репортинга
         */
        val reporting = BooleanFlag("reporting", true)

        /**
         * Репорт событий sloth
         */
        val reportingSloth = BooleanFlag("reporting_sloth", false)
        
        /**
         * Репорт событий SafeBouncer
         */
        val reportingSafeBouncer = BooleanFlag("reporting_safe_bouncer", true)

        /**
         * Репортинг события обновления аккаунта
         */
        val reportingAccountUpgrade = BooleanFlag("reporting_account_upgrade", true)

        /**
         * Репорт событий челленджа
         */
        val reportingChallenge = BooleanFlag("reporting_challenge", true)

        /**
         * Репорт событий экспериментов
         */
        val reportingExperiments = BooleanFlag("reporting_experiments", true)

        /**
         * Репорт событий push-уведомлений
         */
        val reportingPush = BooleanFlag("reporting_push", true)

        /**
         * Репорт действий с x-токеном
         */
        val reportingXTokenAction = BooleanFlag("reporting_x_token_action", true)

        /**
         * Репорт событий связанных с работой с бэкендом
         */
        val reportingBackend = BooleanFlag("reporting_backend", true)

        /**
         * Репорт события при получении информации об аккаунте
         */
        val reportingUserInfo = BooleanFlag("reporting_user_info", true)

        /**
         * Репорт событий автологина
         */
        val reportingAutoLogin = BooleanFlag("reporting_auto_login", true)

        /**
         * Репорт связывания телефона
         */
        val reportingBindPhoneNumber = BooleanFlag("reporting_bind_phone_number", true)

        /**
         * Репорт получения url авторизации
         */
        val reportingGetAuthorizationUrl = BooleanFlag("reporting_get_authorization_url", true)

        /**
         * Репорт получения предлагаемого языка
         */
        val reportingSuggestedLanguage = BooleanFlag("reporting_suggested_language", true)

        /**
         * Репорт отправки аутентификации в трек
         */
        val reportingSendAuthToTrack = BooleanFlag("reporting_send_auth_to_track", true)

        /**
         * Репорт авторизации
         */
        val reportingAuthorization = BooleanFlag("reporting_authorization", true)

        /**
         * Репорт работы с соцсетями
         */
        val reportingSocial = BooleanFlag("reporting_social", true)

        /**
         * Репорт инициализации паспорта
         */
        val reportingPassportInit = BooleanFlag("reporting_passport_init", true)

        /**
         * Репорт событий работы со стэшем
         */
        val reportingStash = BooleanFlag("reporting_stash", true)

        /**
         * Флаг репортинга анонсов
         */
        val reportingAnnouncement = BooleanFlag("reporting_announcement", true)

        /**
         * Репорт удаления аккаунта навсегда
         */
        val reportingAccountDeleteForever = BooleanFlag("reporting_account_delete_forever", true)

        /**
         * Репорт событий авторизации по ссылке
         */
        val reportingLinkAuth = BooleanFlag("reporting_link_auth", true)

        /**
         * Репорт событий, связанных с localUid
         */
        val reportingLocalUid = BooleanFlag("reporting_local_uid", true)

        /**
         * Репорт событий предзагрузки веб вью.
         */
        val reportingWarmUpWebView = BooleanFlag("reporting_warm_up_web_view", true)

        /**
         * Репорт событий, связанных с credential manager.
         */
        val reportingCredentialManager = BooleanFlag("reporting_credential_manager", true)

        /**
         * Репорт событий, связанных с ротацией x-токена
         */
        val reportingXTokenRotation = BooleanFlag("reporting_x_token_rotation", true)

        /**
         * Репорт событий, связанных с web-карточкой
         */
        val reportingWebCard = BooleanFlag("reporting_web_card", true)

        /**
         * Репорт событий standalone
         */
        val reportingStandalone = BooleanFlag("reporting_standalone", true)

        /**
         * Репорт событий, связанных с аутентификацией через Auth SDK.
         */
        val reportingAuthSdk = BooleanFlag("reporting_auth_sdk", true)

        /**
         * Репорт причин закрытия приложения.
         */
        val reportingExitReason = BooleanFlag("reporting_exit_reason", true)

        /**
         * Репорт событий, связанных с phonish
         */
        val reportingPhonish = BooleanFlag("reporting_phonish", true)

        /**
         * Репорт событий, связанных с web-am
         */
        val reportingWebam = BooleanFlag("reporting_webam", true)
    }

    /**
     * Holds five lists of backup URLs, one each for backend, web-am, frontend, social and applink.
     * All five default to an empty list and are returned together under "Url backups" in
     * groupFlags, where frontend comes before web-am, unlike the order in which they are declared
     * here.
     */
    object UrlBackupFlags {
        /**
         * Like every list in this object, it starts as an empty list built by listOf(), so by
         * default there are no backup entries.
         */
        val backendUrlBackup = StringListFlag(
            "backend_url_backup", listOf()
        )

        /**
         * Declared second here, but listed third in the "Url backups" category, after
         * frontendUrlBackup.
         */
        val webAmUrlBackup = StringListFlag(
            "web_am_url_backup", listOf()
        )

        /**
         * Listed second in the "Url backups" category, right after backendUrlBackup.
         */
        val frontendUrlBackup = StringListFlag(
            "frontend_url_backup", listOf()
        )

        /**
         * Its key follows the same pattern as its siblings: a target name followed by the
         * url_backup suffix.
         */
        val socialUrlBackup = StringListFlag(
            "social_url_backup", listOf()
        )

        /**
         * The last backup list, which is also the last entry of the "Url backups" category.
         */
        val applinkUrlBackup = StringListFlag(
            "applink_url_backup", listOf()
        )
    }

    /**
     * Holds the link authorization limits: a timeout that defaults to 200 and a daily limit that
     * defaults to 4000. In groupFlags they share the "Link auth" category with
     * qrWithoutQrSliderFlow, which is declared in the outer object rather than here.
     */
    object LinkAuthFlags {
        /**
         * Таймаут ожидания результата авторизации по ссылке
         */
        val linkAuthTimeout = IntFlag(
            "link_auth_timeout", 200
        )

        /**
         * Дневной лимит авторизации по ссылкам.
         */
        val linkAuthDayLimit = IntFlag(
            "link_auth_day_limit", 4000
        )
    }
}
