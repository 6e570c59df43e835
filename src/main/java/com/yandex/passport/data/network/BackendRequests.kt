/*
 * The sign-in library's backend requests as its DI providers build them: each request is made of
 * the dispatchers, the retrying HTTP use case and the executor it runs on, its request factory
 * (the backend environment and the common query) and its own parameters. No server answers them
 * here (a sign-in service is not rebuilt).
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.RetryingOkHttpUseCase
import com.yandex.passport.data.network.core.BackendEnvironment
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestContext
import com.yandex.passport.data.network.core.RequestExecutor

/**
 * Each field is supplied by the DI graph. Apart from the three shared dependencies, this request
 * needs only the password input and its factory.
 */
class AuthorizeByPasswordRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val passwordInput: PasswordInput,
    val requestFactory: RequestFactory,
) {
    /**
     * The factory pairs the backend environment with the query parameters common to every request.
     */
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)

    /**
     * PasswordInput carries only a RequestContext.
     */
    class PasswordInput(val context: RequestContext)
}

/**
 * It has the same three shared dependencies and a factory, with no input object, so the DI graph
 * can build it alone.
 */
class AuthorizeByXTokenRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * It has the same shape as the token request: the shared dependencies plus a factory that carries
 * environment and query.
 */
class CountrySuggestionRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * The commit and submit requests below are built the same way and differ only in type.
 */
class DeviceAuthorizationCommitRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

class DeviceAuthorizationSubmitRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * There is no constructor parameter here; only the nested factory carries an environment and a
 * query.
 */
class GetChildCodeByUidParentRequest {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * Builder and Details are empty classes, so supplying them adds no settings to the request.
 */
class GetClientOrMasterTokenByMasterTokenRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val builder: Builder,
    val details: Details,
    val requestFactory: RequestFactory,
) {
    class Builder

    class Details

    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * ConfigParams is an empty class.
 */
class GetConfigRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val configParams: ConfigParams,
    val requestFactory: RequestFactory,
) {
    class ConfigParams

    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * It has the shared dependencies and a factory that takes environment and query, with no further
 * input.
 */
class GetCookieByTokenRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * Unlike most requests here, its factory takes neither environment nor query.
 */
class GetDeviceCodeRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory
}

/**
 * It holds only an empty Builder, with no dependencies and no factory.
 */
class GetTrackFromMagicRequest {
    class Builder
}

/**
 * Like the master-token request, it takes an empty Builder and an empty Details next to the shared
 * dependencies.
 */
class GetTrackPayloadRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val builder: Builder,
    val details: Details,
    val requestFactory: RequestFactory,
) {
    class Builder

    class Details

    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * The subscribe and unsubscribe requests take identical arguments.
 */
class PushSubscribeRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

class PushUnsubscribeRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * Both ResponseTransformer and this RequestFactory are empty classes; this factory, too, carries
 * no environment or query.
 */
class RegisterPhonishRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val responseTransformer: ResponseTransformer,
    val requestFactory: RequestFactory,
) {
    class ResponseTransformer

    class RequestFactory
}

/**
 * It has no constructor, only an empty Builder and a factory with environment and query.
 */
class SmsCodeVerificationRequest {
    class Builder

    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}

/**
 * It is built like the country suggestion request, from the shared dependencies and a factory with
 * environment and query.
 */
class SuggestedLanguageRequest(
    val dispatchers: CoroutineDispatchers,
    val useCase: RetryingOkHttpUseCase,
    val executor: RequestExecutor,
    val requestFactory: RequestFactory,
) {
    class RequestFactory(val environment: BackendEnvironment, val query: CommonBackendQuery)
}
