package app.network;

import android.os.Handler;
import android.os.Looper;

import app.manager.LoginStateHolder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.evvivo.audio.data.response.CommonResponse;

/**
 * The app server's client: one Retrofit service on OkHttp with Gson. The base URL is a setting:
 * the system property {@value #BASE_URL_PROPERTY}, else {@link #DEFAULT_BASE_URL} (this machine);
 * tests point it at their own server with {@link #setBaseUrl}. Requests carry the signed-in
 * user's token (session field c) in the "token" header. Replies are delivered on the main thread,
 * as on Android.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "evvivo.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    /** Header that carries the signed-in user's token. */
    public static final String TOKEN_HEADER = "token";

    private static volatile ApiClient instance;

    private final String baseUrl;
    private final ApiService service;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    String token = currentToken();
                    if (!token.isEmpty() && request.header(TOKEN_HEADER) == null) {
                        builder.header(TOKEN_HEADER, token);
                    }
                    // The server answers language-dependent lists (white noise) in this language.
                    if (request.header("Accept-Language") == null) {
                        builder.header("Accept-Language", Locale.getDefault().toLanguageTag());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // The token is taken when a request is enqueued, so a sign-out that clears it
                // right after sending logout still sends logout with it.
                .callFactory(request -> client.newCall(request.header(TOKEN_HEADER) != null || currentToken().isEmpty()
                        ? request : request.newBuilder().header(TOKEN_HEADER, currentToken()).build()))
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService remote = retrofit.create(ApiService.class);
        // The interface's default methods run here (they call back into the proxy); every other
        // method is a Retrofit request.
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            try {
                return method.invoke(remote, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
        this.service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, handler);
    }

    private static String currentToken() {
        String token = LoginStateHolder.state.token;
        return token != null ? token : "";
    }

    private static String configuredBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static ApiClient getInstance() {
        String url = configuredBaseUrl();
        ApiClient client = instance;
        if (client == null || !client.baseUrl.equals(url)) {
            synchronized (ApiClient.class) {
                client = instance;
                if (client == null || !client.baseUrl.equals(url)) {
                    client = new ApiClient(url);
                    instance = client;
                }
            }
        }
        return client;
    }

    /** Points the client at another server, e.g. a test's; later getService() calls use it. */
    public static void setBaseUrl(String url) {
        System.setProperty(BASE_URL_PROPERTY, url);
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    public static ApiService getService() {
        return getInstance().service;
    }

    public static ApiService getApi() {
        return getService();
    }

    /**
     * Parameters of a signed app call: appId, timestamp (ms), nonce and sign, the lowercase hex
     * HMAC-SHA256 under appKey of "appId=&lt;appId&gt;&amp;nonce=&lt;nonce&gt;&amp;timestamp=&lt;timestamp&gt;".
     */
    public static Map<String, String> signParams(String appId, String appKey) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appId", appId);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("sign", sign(appId, appKey, timestamp, nonce));
        return params;
    }

    public static String sign(String appId, String appKey, String timestamp, String nonce) {
        String message = "appId=" + appId + "&nonce=" + nonce + "&timestamp=" + timestamp;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A signed call to path ("home/index/a" or "home/index/b") for the app's appId and appKey. */
    public static Call<CommonResponse> signedRequest(String path, String appId, String appKey) {
        return getService().signedRequest(path, signParams(appId, appKey));
    }
}
