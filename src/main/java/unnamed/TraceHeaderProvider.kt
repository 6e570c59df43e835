/*
 * Adds traceparent and X-Request-ID headers to outgoing requests and records analytics events as
 * spans. Everything is tied to one session span created at construction. Each request or event
 * starts a fresh span with TraceContext.root() as parent and ends it at once. Headers take their
 * trace id from the session span and their span id from the fresh span, so all headers from one
 * instance share a trace id. injectHeaders serves network requests, and getTraceHeaders returns
 * plain pairs.
 */
package unnamed

import android.content.Context
import com.yandex.xplat.common.KromiseKt
import com.yandex.xplat.common.h
import com.yandex.xplat.payment.sdk.q
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.Tracer
import java.util.UUID

/**
 * Класс позволяет добавить в запросы, отправляемые на сервер,
 * заголовки с информацией о трейсах
 */
class TraceHeaderProvider(
    private val tracer: Tracer,
    private val additionalParamsHolder: AdditionalParamsHolder,
    appContext: Context,
) : TraceHeaderInterceptor {

    /**
     * Read once from the given context and attached to every recorded event.
     */
    private val appPackageName = appContext.applicationInfo.packageName
    private val sdkVersion = "6.12.5"
    /**
     * Session span whose trace id goes into every traceparent header; some methods make it current
     * before starting a new span.
     */
    private val rootSpan: Span

    init {
        val newSessionScope = tracer.spanBuilder("NewSession").startSpan()
        newSessionScope.makeCurrent().close()
        // Ended at once; later code only makes it current again and reads its trace id.
        newSessionScope.end()
        rootSpan = newSessionScope
    }

    companion object {
        private const val TRACE_REQUEST_ID = "X-Request-ID"
        private const val TRACE_PARENT_HEADER = "traceparent"
        private const val TRACE_VERSION = "00"
        private const val TRACE_FLAGS = "01"
    }

    /**
     * Returns the traceparent pair first and a new random request id second, so every call yields
     * a different request id.
     */
    override fun getTraceHeaders(targetPath: String): List<Pair<String, String>> {
        val traceParentHeader = createTraceparentHeader(targetPath)
        val xRequestId = TRACE_REQUEST_ID to UUID.randomUUID().toString()
        return listOf(traceParentHeader, xRequestId)
    }

    /**
     * Создается спан [targetPath] с уникальным SpanId,
     * traceHash берется у спана сессии
     *
     * @return Пара вида TRACE_PARENT_HEADER - значение заголовка traceparent
     */
    private fun createTraceparentHeader(targetPath: String): Pair<String, String> {
        rootSpan.makeCurrent().close()
        // Whatever trace the new span joins under the root parent, the header takes its trace id
        // from rootSpan and only the span id from this span.
        val span = tracer
            .spanBuilder(targetPath)
            .setParent(io.opentelemetry.context.Context.root())
            .startSpan()
        span.makeCurrent().close()
        val traceHash = rootSpan.spanContext.traceId
        val spanId = span.spanContext.spanId

        // The span is ended before the header is returned; only its id is used after this point.
        span.end()

        // For trace id abc and span id 123 the value is 00-abc-123-01. This is the same format
        // buildTraceparent produces.
        return TRACE_PARENT_HEADER to "$TRACE_VERSION-$traceHash-$spanId-$TRACE_FLAGS"
    }

    /**
     * Формируется заголовок
     * {версия_конфигурации} - [TRACE_VERSION]
     * {совместно используемый идентификатор} - [traceHash]
     * {Identify} - [spanId]
     * {Флаги если используется семплинг} - [TRACE_FLAGS]
     * Результат: 00-{traceHash}-{spanId}-01
     *
     * @return Пара вида TRACE_PARENT_HEADER - заголовок трейса
     */
    private fun buildTraceparent(
        traceHash: String,
        spanId: String
    ): Pair<String, String> {
        return TRACE_PARENT_HEADER to "$TRACE_VERSION-$traceHash-$spanId-$TRACE_FLAGS"
    }

    private fun addTraceHeaders(
        headersExtra: h,
        traceHash: String,
        spanId: String
    ): h {
        // Splits the pair into the header name and value for the write below.
        val traceId = buildTraceparent(traceHash, spanId)
        val headerId = traceId.first
        val header = traceId.second
        // Each call adds a new random request id, independent of the span id.
        val requestId = UUID.randomUUID().toString()
        headersExtra.w(TRACE_REQUEST_ID, requestId)
        return headersExtra.w(headerId, header)
    }

    override fun recordEvent(
        event: com.yandex.xplat.eventus.common.d
    ) {
        rootSpan.makeCurrent().close()
        // Attributes are added in this order: event entries, extra params, then the package name
        // and the SDK version.
        val attrs = Attributes.builder().apply {
            for (entry in event.a()) {
                put(entry.key, entry.value.toString())
            }
            for ((key, value) in additionalParamsHolder.get()) {
                put(key, value)
            }
            put(q.S(), appPackageName)
            put(q.i0(), sdkVersion)
        }.build()
        // The span is named after the event name with everything up to the first EVENTUS_ removed.
        // For example, EVENTUS_open becomes open, and a name without that marker is kept whole.
        val span = tracer
            .spanBuilder(event.b().substringAfter("EVENTUS_"))
            .setParent(io.opentelemetry.context.Context.root())
            .startSpan()
        span.setAllAttributes(attrs)
        // The span covers only this method's own run, not the event it describes.
        span.end()
    }

    override fun injectHeaders(
        originalRequest: NetworkRequest
    ): Promise<NetworkRequest> {

        // Only the extra params become attributes here. Unlike recordEvent, no package name or SDK
        // version is added, and rootSpan is not made current first.
        val attrs = Attributes.builder()
        for ((key, value) in additionalParamsHolder.get()) {
            attrs.put(key, value)
        }

        // Same span pattern as createTraceparentHeader, with the span named after the request's
        // target path.
        val span = tracer
            .spanBuilder(originalRequest.targetPath())
            .setParent(io.opentelemetry.context.Context.root())
            .startSpan()
        span.makeCurrent().close()
        val traceHash = rootSpan.spanContext.traceId
        val spanId = span.spanContext.spanId

        span.setAllAttributes(attrs.build())
        span.end()

        // Copies every field of the original request into a new BaseNetworkRequest. Only the
        // headers change, now carrying traceparent and a request id, and the result is wrapped
        // with KromiseKt.m.
        return KromiseKt.m(
            BaseNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                addTraceHeaders(originalRequest.headersExtra(), traceHash, spanId),
                originalRequest.encoding()
            )
        )
    }

}
