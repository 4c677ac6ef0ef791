/*
 * Wraps an org.json object so callers never handle JSONException: text that does not parse becomes
 * an empty object, and every getter falls back to "", 0 or an empty list.
 */
package kr.co.selreren.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import kr.co.selreren.util.Logger;

/**
 * JSON 응답 읽기, 잘못되거나 빈 JSON 은 빈 객체로 읽는다.
 */
public class JsonData {
    private JSONObject json;

    public JsonData(String data) {
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    /**
     * 값, 없으면 ""
     */
    public String getValue(String key) {
        // Non-string values are turned into text, so a number 7 comes back as "7".
        return json.optString(key, "");
    }

    public int getValueInt(String key) {
        return json.optInt(key, 0);
    }

    public ArrayList<String> getStringList(String key) {
        ArrayList<String> list = new ArrayList<String>();
        // optJSONArray gives null when the key is missing or holds something else, such as the
        // string "1,2,3", so the loop adds nothing.
        JSONArray arr = json.optJSONArray(key);
        for (int i = 0; arr != null && i < arr.length(); i++) {
            list.add(arr.optString(i));
        }
        return list;
    }

    /**
     * 객체 배열을 bean 목록으로 읽는다. 각 키는 set+키 (String 인자) 로 채운다.
     */
    public <T> ArrayList<T> getBeanList(String key, Class<T> type) {
        ArrayList<T> list = new ArrayList<T>();
        JSONArray arr = json.optJSONArray(key);
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);
            // Elements that are not objects, such as the number in [1], are skipped.
            if (obj == null) continue;
            try {
                T bean = type.newInstance();
                for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    // Key res_type maps to setRes_type; only a public one-argument String setter
                    // matches, so ListItemVo's int setter is never found and that key is skipped.
                    String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                    try {
                        Method method = type.getMethod(setter, String.class);
                        method.invoke(bean, obj.optString(name));
                    } catch (NoSuchMethodException ignored) {
                    }
                }
                list.add(bean);
            } catch (ReflectiveOperationException e) {
                Logger.log("getBeanList 오류: " + e);
            }
        }
        return list;
    }
}
