/*
 * Builds a Retrofit instance from values held in the preference store, reading the base URL and
 * connect timeout anew on each construction. The OkHttp client gets fixed read and write timeouts
 * plus the header-signing and logging interceptors from RequestInterceptor. Bodies go through
 * JsonConverterFactory, and calls can be adapted to RxJava 2 types.
 */
package app.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.storage.PreferenceStore;

public class ApiClient {

    public Retrofit retrofit;
    public Context context;

    public static ApiClient instance;

    public ApiClient(Context context) {
        this.context = context;

        // With nothing stored, the empty default makes Retrofit's baseUrl call below throw
        // IllegalArgumentException.
        String baseUrl = (String) PreferenceStore.get(context, "bambooclound_base_url", "");
        Long timeOut = (Long) PreferenceStore.get(this.context, "bambooclound_http_request_time_out", 5L);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both branches set the same timeouts and interceptors, with the header interceptor ahead
        // of logging. The client each branch builds is dropped, and the one handed to Retrofit is
        // built again from this builder.
        if(baseUrl.startsWith("https")) {
            builder.connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new RequestInterceptor(this.context).createHeaderInterceptor())
                    .addInterceptor(new RequestInterceptor(this.context).createLoggingInterceptor())
                    .build();
        }else{
            builder.connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new RequestInterceptor(this.context).createHeaderInterceptor())
                    .addInterceptor(new RequestInterceptor(this.context).createLoggingInterceptor())
                    .build();
        }
        this.retrofit = new Retrofit.Builder()
                //设置基本的URL
                .baseUrl(baseUrl)
                //设置解析工具
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //添加client
                .client(builder.build())
                .build();

    }

    /**
     * Every call builds a new client from the current settings and replaces the static instance,
     * whether or not one already existed.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = null;
            instance = new ApiClient(context);
        }else{
            instance = new ApiClient(context);
        }
        return instance;
    }


    public Retrofit getRetrofit() {
        return retrofit;
    }

}
