/*
 * Everything lives in the companion, so every ApiProvider instance shares the same reqId, sure
 * flag, parameters and protocol version. createRetrofit builds a fresh OkHttp client. Its
 * interceptor adds the stored parameters and the one-shot confirmation fields to the URL query,
 * and its converter chain keeps each ApiResponse's text. Cookies go through
 * NetworkConnection.COOKIES, so this client and the datadroid requests share one cookie store.
 */
package ru.taltavia.faktura.multibank.network

import java.lang.reflect.Type
import java.util.Locale
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.network.impl.NetworkConnection

/**
 * Builds the Retrofit clients. Every call carries the common fields; the parameters set with
 * setParameters before a call go into its query when its body is not a form; after a confirmation
 * (sure) the next call also carries sure=true and the confirmed request's reqId.
 */
open class ApiProvider {

    companion object {
        @JvmField
        var reqId: String? = null

        @JvmStatic
        var sure: Boolean = false

        /**
         * Sent only on requests whose body is not a form, and replaced as a whole by
         * setParameters.
         */
        private var parameters: Map<String, String> = emptyMap()
        /**
         * Replaced by each createRetrofit call, so generateCommonInfo reports the version of the
         * latest client built.
         */
        private var protocolVersion: String = Request.WS_PROTOCOL_VERSION

        @JvmStatic
        fun setReqId(id: String?) {
            reqId = id
        }

        /** The fields every request sends. */
        @JvmStatic
        fun generateCommonInfo(): MutableMap<String, String> = linkedMapOf(
            "protocolVersion" to protocolVersion,
            "applicationCode" to (FakturaApp.applicationCode ?: ""),
            "platform" to "android",
            "locale" to Locale.getDefault().language
        )

        @JvmStatic
        fun setParameters(params: Map<String, String>) {
            // Copied, so later changes to the caller's map don't reach requests.
            parameters = HashMap(params)
        }

        @JvmStatic
        fun createRetrofit(baseUrl: String, version: String): Retrofit {
            protocolVersion = version
            val client = OkHttpClient.Builder()
                .cookieJar(SharedCookies)
                .addInterceptor { chain ->
                    val request = chain.request()
                    val extra = LinkedHashMap<String, String>()
                    // A form body carries its own fields, so only other bodies get the stored
                    // parameters; with {a=1} stored, a JSON-body call gets ?a=1 added.
                    if (request.body() !is FormBody) extra.putAll(parameters)
                    if (sure) {
                        extra["sure"] = "true"
                        reqId?.let { extra["reqId"] = it }
                        // Cleared by the first request that sees sure, so only that one request
                        // carries the confirmation fields.
                        sure = false
                        reqId = null
                    }
                    val url = request.url().newBuilder()
                    // addQueryParameter appends, so a name already in the URL ends up there twice.
                    extra.forEach { (k, v) -> url.addQueryParameter(k, v) }
                    chain.proceed(request.newBuilder().url(url.build()).build())
                }
                .build()
            // Retrofit needs the base URL to end in a slash, so a base ending in /api becomes
            // /api/ and json/... paths resolve beneath it. RawKeepingFactory is listed before Gson
            // so it sees ApiResponse types first and hands the parse on to Gson.
            return Retrofit.Builder()
                .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                .client(client)
                .addConverterFactory(RawKeepingFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        /** The general API, with these parameters set for its call. */
        @JvmStatic
        operator fun get(params: Map<String, String>): ApiMOBWS {
            // Sets the shared parameters, then builds a whole new client on every call.
            setParameters(params)
            return createRetrofit(Request.getBaseUrl(), protocolVersion).create(ApiMOBWS::class.java)
        }
    }

    /** Keeps the answer text in ApiResponse.raw. */
    private object RawKeepingFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            // Returning null lets Retrofit try the next factory, Gson, for every other type.
            if (getRawType(type) != ApiResponse::class.java) return null
            val next = retrofit.nextResponseBodyConverter<ApiResponse<*>>(this, type, annotations)
            return Converter<ResponseBody, ApiResponse<*>> { body ->
                val text = body.string()
                // body.string() consumes the stream, so the delegate gets a fresh body built from
                // the same text; raw is set on the decoded answer afterwards.
                next.convert(ResponseBody.create(body.contentType(), text))?.also { it.raw = text }
            }
        }
    }

    /** The session cookies, shared with the datadroid requests. */
    private object SharedCookies : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Passed as a Set-Cookie header map, so the shared store takes them as it would a
            // response's headers.
            NetworkConnection.COOKIES.put(url.uri(), mapOf("Set-Cookie" to cookies.map { it.toString() }))
        }

        /**
         * Only name and value are carried over, so each rebuilt cookie is host-only for this URL
         * and lasts only for the session; entries that fail to parse are dropped.
         */
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            NetworkConnection.COOKIES.cookieStore.get(url.uri())
                .mapNotNull { Cookie.parse(url, "${it.name}=${it.value}") }
    }
}
