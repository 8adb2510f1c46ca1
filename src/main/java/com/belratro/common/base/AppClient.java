/*
 * Builds and caches the app's single Retrofit instance, with the base URL from BaseConstants, a
 * Gson converter using a fixed date format, an RxJava2 call adapter and one OkHttpClient. The
 * client has a network interceptor that rewrites every GET and POST. The request's own parameters
 * are merged with a map of device and app fields, serialized into one JSON "body" parameter, and
 * sent with timeStamp, post_type and token. Statics are created lazily: the first getAppRetrofit
 * call builds the client, and the interceptor calls getPubParams on each request. A cache-control
 * interceptor is also held in a static field.
 */
package com.belratro.common.base;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.utils.SystemUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClient {
    private static Retrofit mAppRetrofit;
    private static Map<String, Object> pubParams;
    private static OkHttpClient okHttpClient;//okhttp+rx+retrofit的网络请求框架进行网络访问
    /**
     * Applied to the connect, write and read timeouts alike, in seconds.
     */
    private static final int DEFAULT_TIMEOUT = 40;//设置访问服务器的默认超时时间

    /**
     * 使单例实例化，但是不做构造工作
     */
    private AppClient() {
    }

    /**
     * 为okhttp添加缓存，这里是考虑到服务器不支持缓存的情况下，客户端离线（饱和式）缓存；注意需要服务器支持才能设置为（饱和式）在线缓存
     */
    private static Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            //s设置缓存的有效时间
            CacheControl.Builder builder = new CacheControl.Builder();
            // With max-age 0 and max-stale 365 days, an offline request is allowed to take any
            // cached response up to a year old.
            builder.maxAge(0, TimeUnit.SECONDS);
            builder.maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = builder.build();
            //请求的时候持有缓存
            Request request = chain.request();
            if (!NetworkUtils.isConnected()) {
                //离线的时候强制使用缓存
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }
            Response originalResponse = chain.proceed(request);
            if (!NetworkUtils.isConnected()) {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + 0)
                        .build();
            } else {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 4 * 7 * 24 * 60 * 60)
                        .build();
            }
        }
    };
    //自定义方法

    /**
     * 单例模式,双重检测锁方式保证多线程安全,获得单例实例化对象
     */
    public static Retrofit getAppRetrofit() {
        // Built once under the class lock; the base URL and client are read only at that point, so
        // later changes to them do not reach this instance.
        if (mAppRetrofit == null) {
            synchronized (AppClient.class) {
                if (mAppRetrofit == null) {
                    mAppRetrofit = new Retrofit.Builder()
                            .baseUrl(BaseConstants.getAppServerUrl())
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create())) // 注册gson转换器
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }
        return mAppRetrofit;
    }

    /**
     * 单例模式,双重检测锁方式保证多线程安全,获得公共参数map
     */
    public static synchronized Map<String, Object> getPubParams() {
        // The method is already synchronized on AppClient.class, so the inner block re-enters the
        // same lock. The map is filled once, and every request shares that same instance.
        if (pubParams == null) {
            synchronized (AppClient.class) {
                if (pubParams == null) {
                    pubParams = new HashMap<>();
                    // Both device identifiers are sent as empty strings.
                    pubParams.put("DeviceUDID", "");
                    pubParams.put("imei", "");
                    pubParams.put("phoneType", SystemUtil.getDeviceBrand() + "  " + SystemUtil.getSystemModel());
                    pubParams.put("system", SystemUtil.getSystemVersion());
                    // "version" holds the system version, the same value as "system"; the app's
                    // version name goes in "appVersion".
                    pubParams.put("version", SystemUtil.getSystemVersion());
                    pubParams.put("appName", AppUtils.getAppName());
                    pubParams.put("appCode", String.valueOf(AppUtils.getAppVersionCode()));
                    pubParams.put("appVersion", AppUtils.getAppVersionName());
                }
            }
        }
        return pubParams;
    }

    private static OkHttpClient getOkHttpClient() {
        // Not locked itself; in this class it is only called from inside the locked block of
        // getAppRetrofit.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //添加请求头部信息
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // As a network interceptor it runs only for requests that reach the network, not for
            // responses served from cache.
            builder.addNetworkInterceptor(new TokenHeaderInterceptor());
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * 参数封装
     */
    private static class TokenHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String method = request.method();
            // Only GET and POST are rewritten; every other method passes through unchanged.
            if (method.equals("GET")) {
                request = addGetParams(request);
            } else if (method.equals("POST")) {
                request = addPostParams(request);
            }
            return chain.proceed(request);
        }

        private static Request addGetParams(Request request) {
            //获取请求链接
            HttpUrl httpUrl = request.url();
            // The public fields go in first and the query parameters after, so a query name equal
            // to a public key overrides that key's value.
            Map<String, Object> params = new HashMap<>();
            //封装公共请求参数
            params.putAll(AppClient.getPubParams());
            //获取具体GET请求参数
            Set<String> queryNames = request.url().queryParameterNames();
            if (queryNames.size() > 0) {
                for (String queryName : queryNames) {
                    List<String> queryParameters = httpUrl.queryParameterValues(queryName);
                    // Only the first value of a repeated name is kept, e.g. ?id=1&id=2 puts "1";
                    // an empty value list gives "".
                    params.put(queryName, queryParameters.size() > 0 ? queryParameters.get(0) : "");
                }
            }
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            //转换json
            String json = new Gson().toJson(params, type);
            //添加相应的时间戳
            String timestamp = String.valueOf(TimeUtils.getNowMills());
            //获取token
            String token = SerializableSpTools.getToken();
            HttpUrl.Builder builder = httpUrl.newBuilder();
            // The original query parameters stay in the URL, and the new ones are appended, e.g.
            // /a?x=1 becomes /a?x=1&timeStamp=…&body={…"x":"1"…}&post_type=app&token=….
            builder.addQueryParameter("timeStamp", timestamp).addQueryParameter("body", json);
            builder.addQueryParameter("post_type", "app");
            // The token is sent both as a query parameter and, below, as a "token" header, read
            // from SerializableSpTools each time.
            builder.addQueryParameter("token", token);
            //将token存入header
            return request.newBuilder().addHeader("token", SerializableSpTools.getToken()).url(builder.build()).build();
        }

        private Request addPostParams(Request request) {
            Request.Builder requestBuilder = request.newBuilder();
            // Only form-encoded bodies are rebuilt; any other body is kept and only gets the token
            // header, while form requests carry the token in the body and not in a header.
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                Map<String, Object> params = new HashMap<>();
                params.putAll(AppClient.getPubParams());
                // Later duplicates overwrite earlier ones, so a=1&a=2 keeps "2", unlike the GET
                // path, which keeps the first value.
                for (int i = 0; i < formBody.size(); i++) {
                    //获取具体POST请求参数
                    params.put(formBody.name(i), formBody.value(i));
                }
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                //转换json
                String json = new Gson().toJson(params, type);
                //添加相应的时间戳
                bodyBuilder.add("timeStamp", String.valueOf(TimeUtils.getNowMills()));
                // The new body holds only these four fields; the original form fields survive only
                // inside the JSON string.
                bodyBuilder.add("body", json);
                //获取token
                String token = SerializableSpTools.getToken();
                bodyBuilder.add("post_type", "app");
                bodyBuilder.add("token", token);
                FormBody body = bodyBuilder.build();
                // The old Content-Type, Content-Length and Cookie headers are removed, and the
                // rebuilt body is attached with its own type and length.
                requestBuilder.removeHeader("Content-Type");
                requestBuilder.removeHeader("Content-Length");
                requestBuilder.removeHeader("Cookie");
                requestBuilder.url(request.url().toString()).post(body);
                // The headers are taken from the rebuilt form body, so the length matches the
                // encoded bytes actually sent.
                return requestBuilder.addHeader("Content-Type", String.valueOf(body.contentType())).addHeader("Content-Length", String.valueOf(body.contentLength())).build();
            } else {
                // Non-form POST bodies such as JSON or multipart are sent unchanged, without the
                // public parameters.
                return requestBuilder.addHeader("token", SerializableSpTools.getToken()).build();
            }
        }
    }
}
