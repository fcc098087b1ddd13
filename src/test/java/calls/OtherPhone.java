package calls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.server.StandInServer;

/** The other end of a call: another user's phone, talking to the stand-in server with its session. */
public final class OtherPhone {
    private final String sid;

    public OtherPhone(String sid) {
        this.sid = sid;
    }

    public JSONObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("sid", sid);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(StandInServer.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
