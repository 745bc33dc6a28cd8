/*
 * Each public constructor builds an OkHttp request and enqueues it at once on one lazily made
 * client that carries GsInterceptor. The response body is read and parsed into
 * GsBaseEntity<JsonElement> on OkHttp's thread. deliver then runs on the main looper and routes
 * the answer by its code. Subclasses can override onErrorMsg and use mContext to handle errors
 * their own way.
 */
package com.lanvozo.shipper.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lanvozo.shipper.http.ApiException;
import com.lanvozo.shipper.http.interceptor.GsInterceptor;
import com.lanvozo.shipper.http.model.GsBaseEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.NetTransformer;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One legacy REST request, sent as soon as it is built. The answer, the {code, msg, result}
 * envelope, comes back on the main thread: code "200" gives the result and the code to
 * HttpModel.onResult (a JSON string, or the plain text of a string result, "" for none), as do the
 * answers 401, 601, 602 and 888; any other code goes through NetTransformer.handl() (600/450 end
 * the session) and then to onErrorMsg, as do network errors.
 * mode is taken as the callers give it.
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;

    protected final Context mContext;
    private final HttpModel httpModel;

    /**
     * POSTs json to url.
     */
    public HttpUtils(Context context, HttpModel httpModel, String url, String json, int mode) {
        // A null json is sent as an empty body.
        this(context, httpModel, new Request.Builder().url(url).post(RequestBody.create(json == null ? "" : json, JSON)));
    }

    /**
     * POSTs params to url as a JSON object.
     */
    public HttpUtils(Context context, HttpModel httpModel, String url, Map<String, ?> params, int mode) {
        // Gson turns the map into JSON, which goes through the POST constructor above.
        this(context, httpModel, url, new Gson().toJson(params), mode);
    }

    /**
     * GETs url with params as query parameters.
     */
    public HttpUtils(Context context, String url, HttpModel httpModel, Map<String, ?> params, int mode) {
        // Values go through String.valueOf, so {page=1, q=null} gives ?page=1&q=null; a malformed
        // url makes HttpUrl.get throw inside the constructor.
        this(context, httpModel, new Request.Builder().url(withQuery(url, params)).get());
    }

    /**
     * DELETEs url.
     */
    public HttpUtils(Context context, String url, HttpModel httpModel, int mode) {
        this(context, httpModel, new Request.Builder().url(url).delete());
    }

    private HttpUtils(Context context, HttpModel httpModel, Request.Builder request) {
        this.mContext = context;
        this.httpModel = httpModel;
        // The request is in flight before the constructor returns, and each outcome posts exactly
        // one call to the main thread.
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> onErrorMsg("", "网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, and a null body counts as an empty one.
                String body = response.body() == null ? "" : response.body().string();
                // A non-2xx status reports the status as the code, e.g. "500", and skips parsing.
                if (!response.isSuccessful()) {
                    onMain(() -> onErrorMsg(String.valueOf(response.code()), "网络错误"));
                    return;
                }
                GsBaseEntity<JsonElement> entity;
                try {
                    // A body that is not valid JSON, or an empty body, for which Gson gives null,
                    // ends as 未知错误 in deliver.
                    entity = new Gson().fromJson(body, new TypeToken<GsBaseEntity<JsonElement>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    entity = null;
                }
                // The lambda needs an effectively final variable, and entity is assigned in two
                // places.
                GsBaseEntity<JsonElement> answer = entity;
                onMain(() -> deliver(answer));
            }
        });
    }

    private void deliver(GsBaseEntity<JsonElement> entity) {
        if (entity == null || entity.getCode() == null) {
            onErrorMsg("", "未知错误");
            return;
        }
        String code = entity.getCode();
        // answers the legacy screens branch on: 401 choose a company, 601 not registered, 602
        // registered, 888 refused (its message is shown too)
        if (code.equals("401") || code.equals("601") || code.equals("602") || code.equals("888")) {
            // 888 both shows its message and still hands the data to onResult.
            if (code.equals("888")) {
                onErrorMsg(code, entity.getMsg());
            }
            // These codes skip NetTransformer entirely; the caller tells them apart by the code
            // argument.
            httpModel.onResult(text(entity.getdata()), code);
            return;
        }
        // On success the envelope's code, e.g. "200", is passed along with the text of what the
        // transformer emits; on error an ApiException gives its own code and any other exception
        // gives "".
        Observable.just(entity).compose(NetTransformer.<JsonElement>handl()).subscribe(
                data -> httpModel.onResult(text(data), code),
                e -> onErrorMsg(e instanceof ApiException ? ((ApiException) e).getCode() : "", e.getMessage()));
    }

    /**
     * Called on the main thread when the request fails; shows the message.
     */
    public void onErrorMsg(String code, String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showToast(mContext, msg, 2000);
        }
    }

    private static String text(Object data) {
        // The string "ok" becomes ok without quotes, the number 5 becomes "5", {"a":1} stays
        // {"a":1}, and null or JSON null becomes "".
        if (!(data instanceof JsonElement) || ((JsonElement) data).isJsonNull()) {
            return "";
        }
        JsonElement element = (JsonElement) data;
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static String withQuery(String url, Map<String, ?> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return builder.build().toString();
    }

    private static void onMain(Runnable runnable) {
        // A Handler on the main looper runs the task on the UI thread after the current message.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static synchronized OkHttpClient client() {
        // Synchronized so that concurrent first calls still build a single client, whose
        // connection pool every request shares.
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new GsInterceptor()).build();
        }
        return client;
    }
}
