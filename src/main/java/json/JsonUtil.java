package json;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON of the app's beans (snake_case keys as the server sends them), through fastjson.
 */
public class JsonUtil {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
