/*
 * Builds and caches the Retrofit and OkHttp setup shared by the app's API services, and tracks the
 * registered base URLs and how each one maps to an auth header. createService calls getRetrofit,
 * which lazily creates a single OkHttp client (with built-in interceptors, provider interceptors,
 * timeouts and client configurers) and a single Retrofit builder, then sets the requested base URL
 * on that shared builder. addBaseUrl fills the alias map that resolveHeaderName, getHeaderName,
 * getAuthValue and getAuthHeaders consult by URL prefix. Base URLs and aliases should be
 * registered before requests are made, because lookups only see entries that already exist.
 */
package com.dorriza.base.network.api

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.GsonBuilder
import com.dorriza.base.Config
import com.dorriza.base.network.LoginCallBack
import com.dorriza.base.network.LogoutCallBack
import com.dorriza.base.network.api.auth.Auth
import com.dorriza.base.network.api.callAdapter.coroutine.CoroutineCallAdapterFactory
import com.dorriza.base.network.api.callAdapter.flow.FlowCallAdapterFactory
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.api.interceptor.AppInterceptor
import com.dorriza.base.network.api.interceptor.NewAuthInterceptor
import com.dorriza.base.network.api.interceptor.ResultInterceptor
import com.dorriza.base.network.repo.tokenManager
import com.dorriza.base.utils.md5
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiManager {
    private var mainBaseUrl:String?=null
    fun getMainBaseUrl()= mainBaseUrl
    /**
     * Only URLs added with isMainBaseUrl=true are appended here, and duplicates are not filtered
     * out.
     */
    private val baseUrls=ArrayList<String>()
    fun getBaseUrls()= baseUrls
    var sessionCookieName="JSESSIONID"
        private set
    private val retrofitConfigurers = mutableListOf<((Retrofit.Builder) -> Unit)?>()
    private val clientConfigurers = mutableListOf<((OkHttpClient.Builder, Context) -> Unit)?>()
    private val interceptorProviders = mutableListOf<(() -> Interceptor?)?>()
    /**
     * Insertion order decides which base URL wins a prefix match, and re-adding a URL replaces its
     * alias but keeps its original position.
     */
    private val baseUrlAliases = linkedMapOf<String, String>()
    private val headers= mutableMapOf<String,String>()
    private fun createInterceptors(context: Context): Array<Interceptor> {
        val app=context.applicationContext
        return arrayOf(
            AppInterceptor(app),NewAuthInterceptor(app),ResultInterceptor(app))
    }
    private var errorCode:ErrorCode=ErrorCode.unLogin
    fun getErrorCode()= errorCode
    @SuppressLint("StaticFieldLeak")
    private var retrofitBuilder: Retrofit.Builder? = null
    private val readTimeout=30L to TimeUnit.SECONDS
    private val connectTimeout=10L to TimeUnit.SECONDS
    private var clientBuilder: OkHttpClient.Builder? = null
    /**
     * Both builders are created only on the first call, so interceptors, timeouts and configurers
     * registered afterwards never reach them. Each call sets its base URL on the shared builder
     * and builds a new Retrofit from it.
     */
    @Synchronized
    fun getRetrofit(context: Context,baseUrl: String): Retrofit {
        if (clientBuilder == null) {
            clientBuilder = OkHttpClient.Builder()
            configureClient(clientBuilder!!, context)
        }
        if (retrofitBuilder == null) {
            retrofitBuilder = Retrofit.Builder().apply {
                configureRetrofit(this)
                client(clientBuilder!!.build())
            }
        }
        retrofitBuilder?.baseUrl(baseUrl)
        return retrofitBuilder!!.build()
    }
    private fun configureClient(builder: OkHttpClient.Builder, context: Context) {
        // The built-in interceptors are added first, so they run before any provider interceptors.
        // Null providers and providers that return null are skipped.
        createInterceptors(context).forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }
        interceptorProviders.forEach { provider ->
            provider?.invoke()?.let { builder.addInterceptor(it) }
        }
        builder.connectTimeout(connectTimeout.first,connectTimeout.second )
        builder.readTimeout(readTimeout.first,readTimeout.second )
        clientConfigurers.forEach { configurer ->
            configurer?.invoke(builder,context)
        }
    }
    private fun configureRetrofit(builder: Retrofit.Builder) {
        builder.addCallAdapterFactory(FlowCallAdapterFactory())
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().setDateFormat(Config.dateFormat).create()))
        retrofitConfigurers.forEach { configurer->
            configurer?.invoke(builder)
        }
    }
    var auth: Auth? =null
    var initialized=false
        private set
    private val loginCallBacks= mutableListOf<LoginCallBack>()
    private val logoutCallBacks= mutableListOf<LogoutCallBack>()
    fun addLoginCallBack(body: LoginCallBack){
        loginCallBacks.add(body)
    }
    fun addLoginHandler(body: () -> Unit){
        addLoginCallBack { body() }
    }
    fun notifyLogin(){
        loginCallBacks.forEach {callBack->
            callBack.onLogin()
        }
    }
    fun addLogoutCallBack(body: LogoutCallBack){
        logoutCallBacks.add(body)
    }
    fun addLogoutHandler(body: (needLogin: String) -> Unit){
        addLogoutCallBack { key -> body(key) }
    }
    fun notifyLogout(key:String){
        logoutCallBacks.forEach {
            it.onLogout(key)
        }
    }
    /**
     * Creates a separate client with only the provider interceptors and the same 10s/30s timeouts.
     * It does not get the three built-in interceptors or the client configurers.
     */
    fun createOkHttpClient():OkHttpClient{
        val builder=OkHttpClient.Builder()
        interceptorProviders.forEach { provider ->
            provider?.invoke()?.let { builder.addInterceptor(it) }
        }
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }
    /**
     * mainBaseUrl keeps the first non-empty main URL. Later main URLs are only appended to
     * baseUrls.
     */
    fun addBaseUrl(baseUrl: String, headerAlias: String? = null, isMainBaseUrl:Boolean = false) {
        if (baseUrlAliases.isNotEmpty()) {
        }
        if(isMainBaseUrl){
            if(mainBaseUrl.isNullOrEmpty()){
                mainBaseUrl=baseUrl
            }
            baseUrls.add(baseUrl)
        }
        val realHeaderAlias = headerAlias ?: baseUrl
        baseUrlAliases[baseUrl] = realHeaderAlias
    }
    fun clearToken(context: Context) {
        context.tokenManager().clear()
    }
    fun getHeaders()=headers
    // Alias registered for the first base URL that the given url starts with
    private fun resolveHeaderName(url:String):String{
        baseUrlAliases.forEach { (baseUrl, headerAlias) ->
            if(url.startsWith(baseUrl)){
                return headerAlias
            }
        }
        // Returned when no registered base URL is a prefix of the url.
        return "jb-Authorization"
    }
    fun getHeaderName(url:String)=resolveHeaderName(url).let {
        if(it.startsWith("http")){
            "jb-Authorization"
        }else
            it
    }
    /**
     * Returns the md5() of the matching registered base URL itself, not of its alias. If nothing
     * matches, it falls back to the literal default header name.
     */
    fun getAuthValue(url: String):String{
        baseUrlAliases.forEach {
            if(url.startsWith(it.key)){
                return it.key.md5()
            }
        }
        return "jb-Authorization"
    }
    /**
     * Each base URL gives one pair of header name and md5() of the URL. The name is
     * "jb-Authorization" when no alias was given, because the alias then equals the URL.
     */
    fun getAuthHeaders():List<Pair<String,String>>{
        val list=ArrayList<Pair<String,String>>(baseUrlAliases.size)
        baseUrlAliases.forEach {
            if(it.value == it.key){
                list.add("jb-Authorization" to it.key.md5())
            }else{
                list.add(it.value to it.key.md5())
            }
        }
        return list
    }
    /**
     * Builds the Retrofit from the application context, so the shared client and interceptors do
     * not keep the caller's context.
     */
    fun <T> createService(context: Context, baseUrl: String, clazz: Class<T>): T {
        val appContext = context.applicationContext
        return getRetrofit(appContext, baseUrl).create(clazz)
    }
}
