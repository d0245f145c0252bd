/*
 * Sends push requests to the FCM HTTP endpoint. sendPush builds a new Retrofit client on each
 * call. Its OkHttp stack adds a logging interceptor and sets an Authorization header of the form
 * key= followed by FCM_API_KEY, plus a JSON content type, on every request. The base URL comes
 * from the fcm.push.url system property and falls back to the public FCM address. The call runs
 * asynchronously: an optional LoadingDialog is shown first and dismissed in either callback, and a
 * failure also shows a short toast. The Gson converter is created once and reused by every client.
 */
package com.priberio.extras;

import android.util.Log;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String key = "key";
    private static final String Authorization = "Authorization";
    private static final String Content_Type = "Content-Type";

    private static final String KIN_API_KEY = "apikey";

    /******************** Firebase ********************/
    private static final String FCM_PUSH_URL = "https://fcm.googleapis.com/";
    /**
     * The system property fcm.push.url, when set, replaces the FCM address (a local server in a
     * test run).
     */
    public static final String FCM_PUSH_URL_PROPERTY = "fcm.push.url";
    private static final String FCM_API_KEY = "YOUR_FCM_API_KEY";
    private static final String Content_Type_Value = "application/json";
    /******************** Firebase ********************/

    private static Retrofit getFirebaseAPIClient() {

        // Logging interceptor
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        // Connect and write time out after 60 s, read after 120 s.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header() replaces any value of the same name already on the request, so
                    // these two headers always win.
                    Request original = chain.request();

                    Request.Builder requestBuilder = original.newBuilder();
                    requestBuilder.header(Authorization, key + "=" + FCM_API_KEY);
                    requestBuilder.header(Content_Type, Content_Type_Value);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty(FCM_PUSH_URL_PROPERTY, FCM_PUSH_URL))
                .addConverterFactory(getGsonConverterFactory())
                .client(okHttpClient)
                .build();
    }

    private static GsonConverterFactory gsonConverterFactory;

    /**
     * Creates the converter on first use and returns the same instance afterwards. Lenient Gson
     * also accepts loosely formed JSON, such as unquoted names.
     */
    private static GsonConverterFactory getGsonConverterFactory() {
        if (gsonConverterFactory == null) {
            gsonConverterFactory = GsonConverterFactory
                    .create(new GsonBuilder().setLenient().create());
        }

        return gsonConverterFactory;
    }

    /**
     * body becomes the JSON payload as it is given. A null loadingDialog simply skips every dialog
     * call.
     */
    public static void sendPush(HashMap<String, Object> body, LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }

        APIInterface apiInterface = getFirebaseAPIClient().create(APIInterface.class);
        retrofit2.Call<Object> call = apiInterface.fcmSend(body);
        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, so the dialog and toast calls run there.
        call.enqueue(new retrofit2.Callback<Object>() {
            // This callback also runs for HTTP error statuses; in that case only the status
            // message is logged.
            @Override
            public void onResponse(retrofit2.Call<Object> call, retrofit2.Response<Object> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
                Log.e("FCM SUCESS", response.message());
            }

            // Runs on network errors or when the response cannot be converted; the dialog is
            // dismissed after the toast.
            @Override
            public void onFailure(retrofit2.Call<Object> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToastShort(t.getMessage());
                if (loadingDialog != null) {
                    loadingDialog.dismissDialog();
                }
            }
        });
    }
}
