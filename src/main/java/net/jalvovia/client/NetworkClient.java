/*
 * Creates and caches up to four OkHttp clients, one for each combination of redirect-following and
 * response caching, and builds Retrofit services on them with a Gson converter and an RxJava 3
 * call adapter on the io scheduler. init must run before the first client is built, because the
 * disk cache directory comes from the stored application context. Every client shares one
 * HeaderInterceptor, so a token set through setAuthToken reaches all of them. The optional
 * ClientListener and RequestMapper let callers adjust the OkHttp builder, the Retrofit builder and
 * both factories.
 */
package net.jalvovia.client;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import net.jalvovia.client.logging.AndroidLogger;
import net.jalvovia.client.logging.LogLevel;
import net.jalvovia.client.logging.LoggingInterceptor;
import app.net.http.core.base.log.Logger2;
import app.packageinfo.AppStateHelper;
import app.text.builder.util.StringBuilders;
import app.text.codec.core.impl.StringCodec;

import com.m.codec.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.google.gson.Gson;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds cached OkHttp clients and binds REST services to them.
 */
public final class NetworkClient {

    public static final String userAgent;

    /**
     * Optional hook; when null, clients and services are built without any callbacks.
     */
    private static ClientListener listener;
    /**
     * When null, createService falls back to passthroughMapper.
     */
    private static RequestMapper requestMapper;
    private static Context appContext;
    /**
     * Indexed by clientIndex; a slot stays null until getClient first builds that combination, and
     * after that the same instance is returned.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];

    /**
     * Fallback used when no mapper was set; it returns both factories unchanged.
     */
    private static final RequestMapper passthroughMapper = new RequestMapper() {
        @Override
        public CallAdapter.Factory mapRequest(CallAdapter.Factory builder) {
            return builder;
        }

        @Override
        public Converter.Factory mapAltRequest(Converter.Factory altBuilder) {
            return altBuilder;
        }
    };

    public static final int MAX_PENDING_REQUESTS = 12;

    private static final HeaderInterceptor headerInterceptor;
    /**
     * Registered only on clients built with cacheResponse, and as a network interceptor, so it
     * rewrites the server's response before the Cache decides what to store.
     */
    private static final Interceptor maxAgeInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            // When the helper's check on the application context returns true, the server's
            // response passes through unmodified.
            if (AppStateHelper.INSTANCE.check(getContext())) {
                return response;
            }

            // re-write a response header with a 28-day value in seconds
            long maxAge = TimeUnit.DAYS.toSeconds(28);

            return response.newBuilder()
                    .header(StringDecoder.decodeString(new byte[]{}, 183), StringDecoder.decodeString(new byte[]{}, 82) + maxAge)
                    .build();
        }
    };

    static {
        // The base token joins decoded text with the device's SDK_INT, so its value differs
        // between OS levels; every cached client shares the interceptor built from it.
        StringBuilder tokenBuilder = new StringBuilder()
                .append(StringCodec.decode(new byte[]{}, 221))
                .append(Build.VERSION.SDK_INT);
        String token = StringBuilders.appendDecoded(new byte[]{-27}, 79, tokenBuilder);
        headerInterceptor = new HeaderInterceptor(token);
        userAgent = StringDecoder.decodeString(new byte[]{}, 198);
    }

    /**
     * Read only when getClient builds a client, so changing it affects only flag combinations that
     * are not cached yet.
     */
    public static boolean loggingEnabled;

    private NetworkClient() {
    }

    public static void setListener(ClientListener clientListener) {
        listener = clientListener;
    }

    /**
     * The header value becomes the fixed base token followed by value, or the base alone when
     * value is null or empty.
     */
    public static void setAuthToken(String value) {
        headerInterceptor.appendToken(value);
    }

    public static void setRequestMapper(RequestMapper mapper) {
        NetworkClient.requestMapper = mapper;
    }

    /**
     * Returns the cached client for this flag pair, or builds it once. The header interceptor is
     * added before the listener hook and the logging interceptor. Timeouts are set after the hook,
     * and so are the redirect flags for non-following clients, so these replace anything the
     * listener chose.
     */
    public static OkHttpClient getClient(boolean followRedirects, boolean cacheResponse) {
        int clientIndex = clientIndex(followRedirects, cacheResponse);
        OkHttpClient client = clientCache[clientIndex];
        if (client != null) {
            return client;
        }

        // Returning Proxy.NO_PROXY for every URI makes the client connect directly and ignore
        // system proxy settings; connection failures are not reported anywhere.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // disable http proxy selector
                .proxySelector(new ProxySelector() {
                    @Override
                    public List<java.net.Proxy> select(URI uri) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

                    }
                });

        builder.addInterceptor(headerInterceptor);
        if (cacheResponse) {
            builder.addNetworkInterceptor(maxAgeInterceptor);
        }
        // getContext() must be non-null here, so init has to run first; the cache is capped at 10
        // × 1024 × 1024 = 10,485,760 bytes.
        builder.cache(new Cache(new File(getContext().getCacheDir(), StringCodec.decode(new byte[]{}, 128)), 10 * 1024 * 1024)); // 10MB

        // The listener sees the builder after the header, max-age and cache setup, so any
        // interceptors it adds run ahead of the logging one.
        if (null != listener) {
            listener.configureBuilder(builder);
        }

        if (loggingEnabled) {
            Logger2.log(StringDecoder.decodeString(new byte[]{}, 178));
            // Added after the listener's interceptors, so it logs requests as they changed them;
            // it also attaches one extra header to every request, because LoggingInterceptor
            // merges the builder's headers in.
            builder.addInterceptor(new LoggingInterceptor.LoggingInterceptorBuilder()
                    .setEnabled(true)
                    .setLevel(LogLevel.VERBOSE)
                    .setLogLevel(Log.INFO)
                    .setLogger(new AndroidLogger())
                    .setRequestTag(StringDecoder.decodeString(new byte[]{}, 106))
                    .setResponseTag(StringDecoder.decodeString(new byte[]{}, 138))
                    .addHeader(StringDecoder.decodeString(new byte[]{}, 218), StringDecoder.decodeString(new byte[]{}, 165))
                    .build());
        } else {
            Logger2.log(StringCodec.decode(new byte[]{}, 167));
        }

        // OkHttp follows redirects by default, so only the false case needs setting; both plain
        // redirects and redirects between HTTP and HTTPS are turned off.
        if (!followRedirects) {
            builder.followRedirects(false);
            builder.followSslRedirects(false);
        }

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        client = builder.build();
        clientCache[clientIndex] = client;
        return client;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Only the first call takes effect; keeping the application-wide context stops a passed
     * Activity from being held by this static field.
     */
    public static void init(Context applicationContext) {
        if (null == appContext) {
            appContext = applicationContext.getApplicationContext();
        }
    }

    /**
     * Builds a Retrofit service on the cached client for the given flags. A null baseUrl becomes
     * empty. A non-empty one whose last character isn't '/' gets a decoded suffix, and one already
     * ending in '/' is kept as is. The mapper may wrap or replace the Gson converter and the
     * RxJava 3 call adapter, whose calls subscribe on Schedulers.io().
     */
    public static <S> S createService(Class<S> type, String baseUrl, boolean followRedirects, boolean cacheResponse) {
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            StringBuilder urlBuilder = StringBuilders.of(baseUrl);
            baseUrl = StringBuilders.appendDecoded(new byte[]{31}, 118, urlBuilder);
        }

        RequestMapper mapper = requestMapper;
        if (null == mapper) {
            mapper = passthroughMapper;
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(mapper
                .mapAltRequest(GsonConverterFactory.create(new Gson())));
        builder.addCallAdapterFactory(mapper
                .mapRequest(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));

        builder.client(getClient(followRedirects, cacheResponse));

        // Runs after the client and factories are set, so the listener can still change the
        // Retrofit builder, for example by adding factories, before build.
        if (null != listener) {
            listener.onServiceCreated(type, builder);
        }

        return builder.build().create(type);
    }

    // clients cached by feature : followRedirects & cacheResponse
    private static int clientIndex(boolean followRedirects, boolean cacheResponse) {
        // Maps the flag pair to a slot: follow and cache gives 1, follow only 0, neither 2, cache
        // only 3, so each of the four combinations has its own slot.
        if (followRedirects) {
            return cacheResponse ? 1 : 0;
        }

        return !cacheResponse ? 2 : 3;
    }

    /**
     * Header Interceptor
     */
    public static class HeaderInterceptor implements Interceptor {

        /**
         * Fixed prefix from the static initializer; every later header value starts with it.
         */
        private String baseToken;
        /**
         * Value sent with each request; appendToken replaces it as a whole.
         */
        private String headerValue;

        private HeaderInterceptor(String token) {
            baseToken = token; // base is constant
            headerValue = token;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // Read once into a local so the emptiness check and the header use the same value; an
            // empty value leaves the request untouched.
            String ahv = this.headerValue;
            if (!TextUtils.isEmpty(ahv)) {
                Request.Builder requestBuilder = request.newBuilder();
                // header() replaces any existing value under that name instead of adding a second
                // one.
                requestBuilder.header(StringDecoder.decodeString(new byte[]{}, 147), ahv);
                requestBuilder.method(request.method(), request.body());

                return chain.proceed(requestBuilder.build());
            } else {
                return chain.proceed(request);
            }
        }

        /**
         * Not cumulative: each call starts again from baseToken. With base B, appendToken("x")
         * gives "Bx", then appendToken("y") gives "By", and appendToken("") restores "B".
         */
        public synchronized void appendToken(String value) {
            headerValue = TextUtils.isEmpty(value) ? baseToken : baseToken + value;
        }
    }

    /**
     * mapRequest receives the RxJava 3 call adapter factory and mapAltRequest the Gson converter
     * factory; whatever they return is registered on the Retrofit builder.
     */
    public interface RequestMapper {

        CallAdapter.Factory mapRequest(CallAdapter.Factory builder);

        Converter.Factory mapAltRequest(Converter.Factory altBuilder);
    }

    /**
     * configureBuilder runs each time getClient builds a new client; onServiceCreated runs on
     * every createService call.
     */
    public interface ClientListener {
        void configureBuilder(OkHttpClient.Builder builder);

        void onServiceCreated(Class<?> type, Retrofit.Builder builder);
    }
}
