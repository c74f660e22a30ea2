/*
 * Builds Retrofit service proxies over one OkHttp configuration shared by the whole process. The
 * companion holds a single OkHttpClient.Builder and a single Retrofit.Builder. The lazily created
 * singleton fills the OkHttp builder once with a logging network interceptor, a default header
 * interceptor, a cache, a cookie jar, timeouts and retry. InterceptorBuilder first strips every
 * interceptor after the first in each list, then appends the caller's ones, so the order of use
 * is: create an InterceptorBuilder, add interceptors, call builder(), then getService. Helpers
 * also build multipart upload parts and JSON bodies.
 */
package com.zenvonex.libcommon.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import appconfig.AppConfig
import appconfig.AppSettings
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.entity.UpHeadIconBean
import com.zenvonex.libcommon.util.logutil.L
import converter.ConverterFactoryProvider
import interceptor.HeaderInterceptor
import interceptor.RequestListenerInterceptor
import interceptor.ResponseListenerInterceptor
import app.network.interceptor.DefaultHeaderInterceptor
import app.network.interceptor.ResultWrapInterceptor
import progress.ProgressHandler
import progress.ProgressManager
import app.storage.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Retrofit工厂
 *
 */
class HttpClient private constructor() {

    /**
     * 配置okhttp拦截器的构建器
     */
    class InterceptorBuilder {

        /**
         * This reset runs for every new builder, so interceptors added through an earlier builder
         * are dropped. Reading instance here also creates the singleton, which puts the defaults
         * at index 0 before anything is kept.
         */
        init {
            instance.removeIntercept()
        }

        fun addHeaderIntercept(headerMap: Map<String, String>): InterceptorBuilder {
            // An empty map adds no interceptor, so the chain stays as it was.
            if (!headerMap.isEmpty()) {
                okHttpBuilder.addInterceptor(HeaderInterceptor(headerMap))
            }
            Log.e("55 inter size ii====>>>", okHttpBuilder.interceptors().size.toString())
            return this
        }

        /**
         * The handler is stored globally in ProgressManager, and the shared OkHttp builder is
         * handed to ProgressManager to change.
         */
        fun addResponseListenerIntercept(mProgressHandler: ProgressHandler): InterceptorBuilder {
            ProgressManager.setProgressHandler(mProgressHandler)
            ProgressManager.addProgress(okHttpBuilder)
            return this
        }

        /***
         * 添加全局拦截器到拦截器链中
         */
        fun addIntercept(ikGlobalIntercept: ResultWrapInterceptor): InterceptorBuilder {
            okHttpBuilder.addInterceptor(ikGlobalIntercept)
            return this
        }

        /***
         * 添加请求监听拦截器到拦截器链中
         */
        fun addRequestListener(listener: RequestListenerInterceptor.RequestListener): InterceptorBuilder {
            okHttpBuilder.addInterceptor(RequestListenerInterceptor(listener))
            return this
        }

        fun addResponseListener(
            listener: ResponseListenerInterceptor.ResponseListener
        ): InterceptorBuilder {
            okHttpBuilder.addInterceptor(ResponseListenerInterceptor(listener))
            return this
        }

        /***
         *   返回HttpClient实例
         */
        fun builder(): HttpClient {
            // Returns the singleton itself; the interceptors already live in the shared builder,
            // so nothing is built here.
            return instance
        }
    }

    /**
     * Created on first use from configureClient; the persistor reads BaseApp.instance, so the
     * application object must exist before the singleton is first touched.
     */
    private val cookieJarLazy = lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApp.instance)
        )
    }

    init {
        initialize()
        Log.e("00inter====>>>", okHttpBuilder.build().interceptors.size.toString())
        Log.e("00netInter====>>>", okHttpBuilder.build().networkInterceptors.size.toString())
        Log.e("RetrofitFactory---->>", "constructor")
    }

    /**
     * Order matters: the logger becomes index 0 of the network list and the default header
     * interceptor index 0 of the application list, which are exactly the entries removeIntercept
     * keeps.
     */
    private fun initialize() {

        // 添加日志拦截器
        setupLogging(AppSettings.DEBUG_OPEN)


        // 添加默认拦截器
        addDefaultInterceptor()

        // 配置客户端
        configureClient()
    }

    private fun configureClient() {
        // 添加缓存

        val okHttpBuilder =okHttpBuilder.apply {
            // 50 * 1024 * 1024 = 52,428,800 bytes of response cache in a "cache" folder under the
            // app's cache directory.
            cache(Cache(File(BaseApp.instance.cacheDir, "cache"), 50 * 1024 * 1024))

            // 配置cookie
            cookieJar(getCookieJar())

            // 配置超时时间
            connectTimeout(15, TimeUnit.SECONDS)
            // Connect, read and write each time out after 15 seconds.
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)

            // 配置重试机制
            retryOnConnectionFailure(true)
        }
    }

    // 添加日志拦截器
    private fun setupLogging(isDebug: Boolean) {
        // Both branches add exactly one logger, so index 0 of the network list is always a logger;
        // Level.NONE logs nothing but still fills that slot.
        if (isDebug) {
            okHttpBuilder.addNetworkInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        } else {
            okHttpBuilder.addNetworkInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
            )
        }
    }

    /**
     * Builds form fields in this order: key, policy, OSSAccessKeyId, success_action_status,
     * signature, then the file part last. Only the parts are returned, so the caller wraps them in
     * its own multipart request.
     */
    fun fileToRequestBody(
        file: File,
        checkUpdateResults: UpHeadIconBean,
        isVideo: Boolean
    ): List<MultipartBody.Part> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val body: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        L.e("222 picLoad--fileSuffixFormat->>>$FileUtils.fileSuffixFormat(file.path)")
        // Example with dir "avatar/" and saveFile "abc": a video "/x/clip.mp4" gives a key made
        // from "avatar/abc." plus FileUtils.fileSuffixFormat of that path, while a picture always
        // gives "avatar/abc.jpg", whatever its real suffix.
        if (isVideo) {
            builder.addFormDataPart(
                "key",
                checkUpdateResults.dir + "${checkUpdateResults.saveFile}.${FileUtils.fileSuffixFormat(file.path)}"
            )
        } else {
            builder.addFormDataPart(
                "key",
                "${(checkUpdateResults.dir)}${(checkUpdateResults.saveFile)}" + ".jpg"
            )
        }
        builder.addFormDataPart("policy", checkUpdateResults.policy)
        builder.addFormDataPart("OSSAccessKeyId", checkUpdateResults.accessid)
        builder.addFormDataPart("success_action_status", "200")
        builder.addFormDataPart("signature", checkUpdateResults.signature)
        Log.e("okhttp", "222 picLoad--file.name->>>" + file.name)
        Log.e("okhttp", "222 picLoad--body->>>$body")
        builder.addFormDataPart("file", file.name, body)
        return builder.build().parts
    }

    /**
     * baseUrl defaults to AppConfig.URL_MAIN. retBuilder is shared, so the client, executor and
     * base URL set here replace the previous call's, while a converter factory is appended again
     * on every call.
     */
    fun <S> getService(
        serviceClass: Class<S>,
        baseUrl: String? = AppConfig.URL_MAIN
    ): S {
        Log.e("00inter====>>>", okHttpBuilder.build().interceptors.size.toString())
        Log.e("00netInter====>>>", okHttpBuilder.build().networkInterceptors.size.toString())
        // Each call builds a new OkHttpClient from the shared builder's current state. A service
        // created earlier keeps the interceptors it had then. enqueue callbacks are posted to the
        // main thread, as Retrofit does by default on a phone, also on a host it can't tell is Android.
        return retBuilder.client(okHttpBuilder.build())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(ConverterFactoryProvider.create())
            .baseUrl(baseUrl).build().create(serviceClass)
    }

    /**
     * Keeps only the element at index 0 of each list. For example, [DefaultHeader, Header,
     * ResultWrap] becomes [DefaultHeader]; a list of size 0 or 1 is left unchanged.
     */
    fun removeIntercept() {
        //移除拦截器
        val inters = okHttpBuilder.interceptors()
        val removeI: MutableList<Interceptor> = ArrayList()
        if (inters.size > 1) {
            for (i in 1 until inters.size) {
                removeI.add(inters[i])
            }
            okHttpBuilder.interceptors().removeAll(removeI)
        }

        //移除网络拦截器
        val netInter = okHttpBuilder.networkInterceptors()
        val removeLog: MutableList<Interceptor> = ArrayList()
        if (netInter.size > 1) {
            for (i in 1 until netInter.size) {
                removeLog.add(netInter[i])
            }
            okHttpBuilder.networkInterceptors().removeAll(removeLog)
        }
    }

    /**
     * Serializes any object with a fresh Gson into an application/json body; a null argument
     * becomes the text "null".
     */
    fun strToRequestBody(obj: Any?): RequestBody {
        return Gson().toJson(obj).toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * 添加默认拦截器
     */
    private fun addDefaultInterceptor() {
        // This interceptor sits at index 0 of the application list and survives every
        // removeIntercept call.
        okHttpBuilder.addInterceptor(DefaultHeaderInterceptor())
    }

    private fun getCookieJar(): PersistentCookieJar = cookieJarLazy.value

    /**
     * The singleton is created under a lock on first access. By then the companion's builder vals
     * already exist, so the constructor's setup can use them.
     */
    companion object {

        /**
         * 实例
         */
        private val instanceLazy: Lazy<HttpClient> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpClient() }

        /**
         * get方法中的实例
         */
        @get:JvmName("instanceValue")
        val instance: HttpClient
            get() = instanceLazy.value

        fun getInstance(): HttpClient = instance

        /**
         * Both factory aliases return a new InterceptorBuilder, and each one resets the shared
         * interceptor lists.
         */
        fun RetrofitBuilder(): InterceptorBuilder = InterceptorBuilder()

        fun Builder(): InterceptorBuilder = InterceptorBuilder()

        /**
         * retrofit构建器
         */
        val retBuilder = Retrofit.Builder()

        /**
         * okhttp客户端构造器
         */
        val okHttpBuilder = OkHttpClient.Builder()

    }

    /**
     * Other names the callers give the singleton and its builder.
     */
    open class Access {
        /**
         * Each member delegates to the companion, so every Access subclass reaches the same
         * singleton and the same shared builders.
         */
        @get:JvmName("instanceValue")
        val instance: HttpClient
            get() = HttpClient.instance

        fun getInstance(): HttpClient = HttpClient.instance

        /**
         * The function shares its name with the nested class; calling it still constructs a
         * builder, which clears added interceptors.
         */
        fun InterceptorBuilder(): HttpClient.InterceptorBuilder = HttpClient.InterceptorBuilder()

        fun RetrofitBuilder(): HttpClient.InterceptorBuilder = HttpClient.InterceptorBuilder()
    }

    /**
     * HttpHelper, RequestBodyHelper and BodyConverter add nothing; each one is only another entry
     * point to the same singleton.
     */
    object HttpHelper : Access()

    object RequestBodyHelper : Access()

    object BodyConverter : Access()

}
