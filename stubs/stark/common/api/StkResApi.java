// Stand-in for the app maker's SDK client of its resource server: a real HTTP GET off the main
// thread, its JSON answer parsed into beans and handed to the callback on the main thread. The
// system property stk.server (for example http://127.0.0.1:8080) puts that server in place of the
// code's host, in the request and in the urls of the resources it answers with.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import callback.ResultCallback;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class StkResApi {
    private static final String HOST = "http://service.example";

    private interface Parser<T> {
        T parse(JSONObject item) throws JSONException;
    }

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          boolean useCache, ResultCallback<List<StkResBean>> callback) {
        request(owner, url, params, callback, item -> {
            JSONArray tags = item.optJSONArray("tagNameList");
            List<String> tagNames = null;
            if (tags != null) {
                tagNames = new ArrayList<>();
                for (int i = 0; i < tags.length(); i++) {
                    tagNames.add(tags.getString(i));
                }
            }
            return new StkResBean(item.getString("name"), item.optString("desc"), local(item.optString("url")),
                    local(item.optString("thumbUrl")), item.optInt("score_total"), item.optInt("score_count"), tagNames);
        });
    }

    public static void getChildTagAndResource(LifecycleOwner owner, String url, Map<String, String> params,
                                              boolean useCache, ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, callback,
                item -> new StkTagResBean(item.getString("hashid"), item.getString("name")));
    }

    /** The url on the server that the setting names, if it names one. */
    private static String local(String url) {
        return url.replace(HOST, System.getProperty("stk.server", HOST));
    }

    private static <T> void request(LifecycleOwner owner, String url, Map<String, String> params,
                                    ResultCallback<List<T>> callback, Parser<T> parser) {
        Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            List<T> data = null;
            String msg = "success";
            try {
                data = fetch(url, params, parser);
            } catch (Exception e) {
                msg = e.toString();
            }
            List<T> result = data;
            String message = msg;
            main.post(() -> {
                // The owner's screen is gone: nobody is left to show the answer.
                if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(result != null, message, result);
                }
            });
        });
    }

    private static <T> List<T> fetch(String url, Map<String, String> params, Parser<T> parser)
            throws IOException, JSONException {
        StringBuilder query = new StringBuilder(local(url));
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.append(separator).append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        JSONArray array = new JSONObject(body).getJSONArray("data");
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(parser.parse(array.getJSONObject(i)));
        }
        return list;
    }
}
