/*
 * Reads the "code" and "message" fields from a JSON reply. The other methods are aliases that call
 * getCode or getMessage. Every call parses the whole string again, so reading both fields parses
 * the reply twice.
 */
package com.elvifen.qxjzfp.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析接口返回的 {"code", "message", "data"}
 */
public class JsonUtils {

    /**
     * This throws JSONException if the text is not a JSON object or has no "code" key. The caller
     * must handle that for error or empty replies.
     */
    public static String getCode(String json) throws JSONException {
        return new JSONObject(json).getString("code");
    }

    /**
     * This alias, like getStatus, getState and parseCode below, only delegates, so all of them
     * behave identically.
     */
    public static String getResultCode(String json) throws JSONException {
        return getCode(json);
    }

    public static String getStatus(String json) throws JSONException {
        return getCode(json);
    }

    public static String getState(String json) throws JSONException {
        return getCode(json);
    }

    public static String parseCode(String json) throws JSONException {
        return getCode(json);
    }

    /**
     * This throws JSONException when the text does not parse or has no "message" key.
     */
    public static String getMessage(String json) throws JSONException {
        return new JSONObject(json).getString("message");
    }

    public static String getResultMessage(String json) throws JSONException {
        return getMessage(json);
    }

    public static String getMsg(String json) throws JSONException {
        return getMessage(json);
    }

    public static String parseMessage(String json) throws JSONException {
        return getMessage(json);
    }
}
