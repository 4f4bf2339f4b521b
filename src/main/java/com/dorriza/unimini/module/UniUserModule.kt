/*
 * Exposes JS-callable methods that let a uni-app page read and write host-side values such as
 * tokens, sessions, base URLs and custom parameters. Reads go through the private queryData
 * helper, which queries the host content provider at DataProvider.getDataUri for one column named
 * by the lowercased key. Writes go through putData with the key as given, and custom parameters
 * come straight from DataProvider. String getters other than getBaseUrl return an empty string
 * instead of null when the context or the value is missing.
 */
package com.dorriza.unimini.module

import android.content.Context
import android.database.Cursor
import android.os.RemoteException
import com.dorriza.base.utils.md5
import com.dorriza.unimini.ktx.putData
import com.dorriza.unimini.provider.DataProvider
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import java.util.Locale

class UniUserModule : JBUniModule() {


    /**
     * 绑定微信
     */
    @UniJSMethod(uiThread = true)
    @Throws(RemoteException::class)
    fun bindWx(callBack: UniJSCallback? = null) {
        // The event result's obj is handed back to JS under "code"; with no callback the result is
        // dropped.
        sendEvent(17) {
            callBack?.invoke(mapOf("code" to it.obj))
        }
    }



    /**
     * 获取宿主定制参数
     * @return Map 参数
     */
    @UniJSMethod(uiThread = false)
    fun getAllCustomParams(): Map<String, String> {
        return DataProvider.getCustomParams(mWXSDKInstance.context)
    }


    /**
     * 获取 baseUrl，传入 appId 时读取该 appId 对应的地址
     */
    @UniJSMethod(uiThread = false)
    fun getBaseUrl(appId: String? = null): String? {
        var baseUrl: String? = null
        // A null or empty appId reads the shared "baseurl" column; otherwise the column is
        // "baseurl" followed by the md5 of appId, so each appId keeps its own address.
        if (appId.isNullOrEmpty()) {
            this.context?.let {
                baseUrl = it.queryData("baseurl")
            }
        } else {
            this.context?.let {
                val keyName = "baseurl${appId.md5()}"
                baseUrl = it.queryData(keyName)
            }
        }
        logd("baseUrl:$baseUrl")
        return baseUrl
    }


    /**
     * 获取指定key的自定义参数
     */
    @UniJSMethod(uiThread = false)
    fun getCustomParam(key: String): String {
        // A missing parameter becomes "" so the JS side never receives null.
        val data = DataProvider.getCustomParam(mWXSDKInstance.context, key) ?: ""
        DataProvider.writeLog(this.context, "getCustomParam:$data")
        return data
    }




    /**
     * 获取到token
     */
    @UniJSMethod(uiThread = false)
    fun getEncryptToken(): String {
        var token: String = ""
        this.context?.let {
            it.queryData("token")?.let {
                token = it
            }
        }

        // Only the length is logged, so the token value itself stays out of the log.
        DataProvider.writeLog(this.context, "getEncryptToken:length=${token.length}")
        return token
    }


    /**
     * 获取 session，优先读取 JB-Authorization
     */
    @UniJSMethod(uiThread = false)
    fun getSession(): String? {
        var session: String? = null
        // The JB-Authorization value wins; "session" is read only when it is null, and a null
        // context leaves both null so the method returns "".
        val authorization: String? = this.context?.let {
            val key = "JB-Authorization"
            it.queryData(key)
        }

        if (authorization == null) {
            this.context?.let {
                session = it.queryData("session")
            }
        } else {
            session = authorization
        }

        if (session == null) {
            session = ""
        }
        DataProvider.writeLog(this.context, "getSession:length=${session?.length ?: 0}")

        return session
    }


    /**
     * 设置session
     */
    @UniJSMethod(uiThread = false)
    fun setSession(session: String) {
        DataProvider.writeLog(this.context, "setSession:length=${session.length}")
        // The same value goes under both keys getSession() reads, so either lookup path finds it.
        this.context?.let {
            it.putData("JB-Authorization", session)
        }
        this.context?.let {
            it.putData("session", session)
        }
    }


    /**
     * 设置自定义key的session
     */
    @UniJSMethod(uiThread = false)
    fun setSession(key:String,session: String) {
        DataProvider.writeLog(this.context, "setSessionKey: $key -- length=${session.length}")
        this.context?.let {
            it.putData(key, session)
        }
    }

    /**
     * 获取自定义key session
     */
    @UniJSMethod(uiThread = false)
    fun getSession(key:String): String{
        // Returns "" when the context or the stored value is null, matching getEncryptToken.
        var sessionKey:String = ""
        this.context?.let {
            it.queryData(key)?.let {
                sessionKey = it
            }
        }

        DataProvider.writeLog(this.context, "getSession:key:$key -- length=${sessionKey.length}")
        return sessionKey
    }

    /**
     * 从宿主的 ContentProvider 读取 key 对应的字符串值（列名为小写的 key）
     */
    private fun Context.queryData(key: String): String? {
        // Locale.ROOT keeps the column name stable on every device locale, e.g. "JB-Authorization"
        // becomes "jb-authorization".
        val column = key.lowercase(Locale.ROOT)
        val cursor: Cursor? = contentResolver.query(DataProvider.getDataUri(this), arrayOf(column), null, null, null)
        cursor?.moveToNext()
        if (cursor == null) {
            return null
        }
        // use closes the cursor after the read, and a SQL NULL in the column comes back as Kotlin
        // null.
        return cursor.use {
            val columnIndex = it.getColumnIndex(column)
            if (it.isNull(columnIndex)) null else it.getString(columnIndex)
        }
    }
}
