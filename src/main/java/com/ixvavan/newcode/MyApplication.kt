/*
 * Sets up the process once per app start. It publishes the Application to instanceApp, starts
 * Firebase with the Play Integrity App Check provider, and applies the saved UI language through
 * Lingver. It then starts PartnerAppService and opens a Socket.IO connection, which
 * getSocketInstance hands out from mSocket.
 */
package com.ixvavan.newcode

import android.app.Application
import android.content.Intent
import android.util.Log
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.ktx.Firebase
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.service.PartnerAppService
import com.yariksoffice.lingver.Lingver
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient

class MyApplication : Application(){
    private lateinit var mSocket: Socket

    override fun onCreate() {
        super.onCreate()
        // Assigned before the other steps so that code reached from them can already read
        // instanceApp.
        instanceApp = this
        Firebase.initialize(instanceApp)
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance())
        Lingver.init(this, SharedPref["user_language", AppUtils.DEFAULT_LANGUAGE])

        val intent = Intent(this, PartnerAppService::class.java)
        try {
            // startService can throw, for example IllegalStateException when background service
            // starts are not allowed; the failure is only logged and startup goes on.
            startService(intent)
        } catch (e: Exception) {
            Log.e("ApplicationClass", e.message.toString())
        }
        connectSocket()
    }

    fun connectSocket() {
        // One OkHttpClient serves both HTTP polling and the WebSocket, both as the IO defaults and
        // on these options.
        val okHttpClient =  OkHttpClient.Builder().build()
        IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
        IO.setDefaultOkHttpCallFactory(okHttpClient);
        val options = IO.Options();
        options.reconnection = true;
        options.callFactory = okHttpClient;
        options.webSocketFactory = okHttpClient;

        try {
            mSocket = IO.socket(System.getProperty("socket.url") ?: "https://dashboard.shop.example:8000", options)
            mSocket.connect()
        } catch (e: java.lang.Exception) {
            Log.e("SOCKET", e.message.toString())
        }
    }

    /**
     * mSocket stays unset until IO.socket succeeds, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    fun getSocketInstance(): Socket{
        return mSocket
    }
}
