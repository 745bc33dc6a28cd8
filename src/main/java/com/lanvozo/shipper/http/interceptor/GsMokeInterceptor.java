/*
 * Serves canned JSON from app assets in place of network responses for selected endpoints.
 * intercept uses the last two URL path segments as a key. It asks checkMoke whether any public
 * method of the classes in mokeClass has an enabled Moke annotation whose URI contains that key.
 * If so, it reads moke/<key>.json through ResourcesHelper and returns it as a 200 response without
 * calling the network. Otherwise, or when the URL has fewer than two segments, the request goes on
 * unchanged.
 */
package com.lanvozo.shipper.http.interceptor;

import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.http.interceptor.mock.InputStreamProvider;
import com.lanvozo.shipper.http.interceptor.mock.ResourcesHelper;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 模拟拦截器
 * 1:该拦截器作用是返回假数据
 * 2:假数据文件为 assets/moke/ 下的json文件，文件名称为请求路径最后两段拼接，例：orderUpload.json
 * 3:在 ApiService 的接口上添加 @GsMokeInterceptor.Moke （value 为 true）即拦截该请求，返回假数据
 *   指定 specialUri 时按 specialUri 匹配
 */

public class GsMokeInterceptor implements Interceptor {

    /**
     * Classes whose public methods checkMoke scans by reflection on every request; nothing is
     * cached between calls.
     */
    Class<?>[] mokeClass = { ApiService.class };

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        List<String> paths = originalRequest.url().pathSegments();
        if (paths.size() < 2)
            return chain.proceed(originalRequest);
        // Key is the last two path segments joined with no separator, e.g. /order/upload becomes
        // "orderupload". A URL with fewer than two segments goes straight to the network.
        String targetPath = paths.get(paths.size() - 2) + paths.get(paths.size() - 1);
        // On a match the calling thread is paused for 500 ms before the asset is read.
        if (checkMoke(this.mokeClass, targetPath)) {
            String tempUrl = "moke/";
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            tempUrl = tempUrl + targetPath + ".json";
            String json = ResourcesHelper.loadFileAsString(new InputStreamProvider(), tempUrl);
            // A missing or unreadable asset comes back as null, which becomes an empty body still
            // sent with code 200.
            if (json == null)
                json = "";
            // Removes every newline and space, including those inside JSON string values, so "a b"
            // becomes "ab".
            json = json.replace("\n", "").replace(" ", "");
            return new Response.Builder()
                    .code(200)
                    .message(json)
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_0)
                    .body(ResponseBody.create(MediaType.parse("application/json"), json))
                    .addHeader("content-type", "application/json")
                    .build();
        }
        return chain.proceed(chain.request());
    }

    private boolean checkMoke(Class<?>[] paramClass, String targetPath) {
        for (Class<?> tmpClass : paramClass) {
            Method[] arrayOfMethod1;
            for (int i = (arrayOfMethod1 = tmpClass.getMethods()).length, j = 0; j < i; j++) {
                Method method = arrayOfMethod1[j];
                POST post = method.getAnnotation(POST.class);
                GET get = method.getAnnotation(GET.class);
                Moke moke = (Moke)method.getAnnotation(Moke.class);
                if (null != moke && moke.value())
                    if (!moke.specialUri().isEmpty() && moke.specialUri().replace("/", "").contains(targetPath)) {
                        return true;
                    } else if (null != post && post.value().replace("/", "").contains(targetPath)) {
                        return true;
                    } else if (null != get && get.value().replace("/", "").contains(targetPath)) {
                        return true;
                    }
            }
        }
        return false;
    }

    /**
     * RUNTIME retention is needed so getAnnotation can see the marker when checkMoke reflects over
     * the interface.
     */
    @Documented
    @Target({ ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public  @interface Moke {

        // Set to false to keep the annotation but send the request to the network.
        boolean value() default true;

        String specialUri() default "";
    }
}
