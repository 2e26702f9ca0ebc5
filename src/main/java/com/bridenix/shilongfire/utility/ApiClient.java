/*
 * Builds one shared Retrofit implementation of APPApi when the class loads and hands it out
 * through getClient. Each request first passes an inline interceptor, which adds device_id and
 * authorization headers read from DeviceUtil and logs the URL, method, masked headers, status code
 * and elapsed time. It then passes the HttpLoggingInterceptor. Static fields initialise in textual
 * order, so client must stay above retrofit and retrofit above api.
 */
package com.bridenix.shilongfire.utility;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Lenient parsing lets the converter accept slightly malformed JSON, such as unquoted names,
     * instead of failing the call.
     */
    private static final Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    static {
        // HEADERS logs request and response lines plus headers, but no bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep the auth token out of the log output
        loggingInterceptor.redactHeader("authorization");
    }

    /**
     * Interceptors run in the order added, so the logging interceptor below sees the headers this
     * one adds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                // Read on every request rather than cached, so a new token applies to the next
                // call without rebuilding the client.
                String deviceId = DeviceUtil.getDeviceId(App.getContext());
                String token = DeviceUtil.getToken(App.getContext());
                Log.e("deviceIDxx", deviceId);


                Request original = chain.request();

                Request request = original.newBuilder()
                        .addHeader("device_id", deviceId)
                        .addHeader("authorization", token)
                        .build();

                long startTime = System.nanoTime();

                Log.e("API_REQUEST", "----------------------------------------");
                Log.e("API_REQUEST", "URL      : " + request.url());
                Log.e("API_REQUEST", "METHOD   : " + request.method());

                // Headers, with the auth token masked
                Log.e("API_REQUEST", "HEADERS:\n" + request.headers().newBuilder()
                        .set("authorization", "<redacted>").build());

                // Call API
                Response response = chain.proceed(request);
                long endTime = System.nanoTime();

                // Response log
                Log.e("API_RESPONSE", "----------------------------------------");
                Log.e("API_RESPONSE", "URL      : " + request.url());
                Log.e("API_RESPONSE", "CODE     : " + response.code());
                // The nanoTime difference divided by 1e6 gives milliseconds as a double, for
                // example 153000000 ns prints as 153.0 ms, and the span includes the logging
                // interceptor that runs after this one.
                Log.e("API_RESPONSE", "TIME     : " + (endTime - startTime) / 1e6 + " ms");

                return response;
            })
            .addInterceptor(loggingInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AppConstent.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();

    private static final APPApi api = retrofit.create(APPApi.class);

    private ApiClient() {
    }

    public static APPApi getClient() {
        return api;
    }
}
