package com.ixvavan.newcode.rest

import android.os.Handler
import android.os.Looper
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.instanceApp
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.service.NetworkStatusService
import com.ixvavan.newcode.utility.Logger
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Builds the REST interface and turns Retrofit's callbacks into the app's three outcomes. Results
 * are delivered on the main thread, as the presenters touch views from them.
 */
object ApiClient {

    /**
     * The limit applies to connect, read and write separately, so each phase of one call may wait
     * up to 60 seconds.
     */
    private const val TIMEOUT_SECONDS = 60L

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Retrofit runs every callback through this executor, so all ApiCommonCallback methods run on
     * the main looper.
     */
    private val mainThreadExecutor = Executor { mainHandler.post(it) }

    // One HTTP client shares its connection pool between all calls.
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The base URL is read on every call, so a changed AppUtils.API_URL takes effect at the next
     * request.
     */
    fun create(): Api {
        // A new Retrofit and Api proxy are built on each call. Only the OkHttpClient and its pool
        // are shared.
        return Retrofit.Builder()
            .baseUrl(AppUtils.API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(mainThreadExecutor)
            .build()
            .create(Api::class.java)
    }

    /**
     * Exactly one listener method runs per call: a 2xx response with a body is a success, HTTP 401
     * an expired session, any other response an unexpected code, and a failed call is reported as
     * no internet when the device is offline.
     */
    fun <T> commonListener(listener: ApiCommonCallback<T>): Callback<T> {
        return object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // A 2xx response with no body, such as 204, fails the null check and ends in
                // onError with UNEXPECTED_RESPONSE_CODE.
                if (response.isSuccessful && body != null) {
                    listener.onSuccess(body)
                } else if (response.code() == 401) {
                    // A 401 reaches onUnauthenticated whatever its body holds.
                    listener.onUnauthenticated()
                } else {
                    listener.onError(
                        NetworkingError(
                            NetworkingError.ErrorType.UNEXPECTED_RESPONSE_CODE,
                            errorMessage(response)
                        )
                    )
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Logger.e("Request ${call.request().url} failed: $t")
                // The raw exception text is not shown to the user; a blank message lets the
                // screen pick its generic text for the error type.
                if (NetworkStatusService.getInstance(instanceApp).isOnline) {
                    listener.onError(NetworkingError(NetworkingError.ErrorType.FAILED_REQUEST))
                } else {
                    listener.onError(NetworkingError(NetworkingError.ErrorType.NO_INTERNET))
                }
            }
        }
    }

    /**
     * The server's "msg" from an error body, or "" when the body is missing or not JSON.
     */
    private fun errorMessage(response: Response<*>): String {
        return try {
            // For example {"msg":"Invalid token"} gives "Invalid token", and {"code":0} gives "".
            // The error body can be read only once.
            val text = response.errorBody()?.string().orEmpty()
            if (text.isBlank()) "" else JSONObject(text).optString("msg", "")
        } catch (e: Exception) {
            ""
        }
    }
}
