/*
 * Keeps a most-recent-first list of at most five DeviceBtInfo in SharedPreferences, stored as one
 * Gson JSON string. addHistory loads the list, drops the entry with the same address, puts the new
 * device first, trims to five and writes it back. For example, adding C to [A,B,C,D,E] gives
 * [C,A,B,D,E], and adding F then gives [F,C,A,B,D], with E dropped.
 */
package com.evvivo.audio.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jieli.bluetooth.bean.device.double_connect.DeviceBtInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class HistoryPhoneManager {

    private static final String PREF_NAME = "double_connect_history";
    private static final String KEY_LIST = "history";
    private static final int MAX_SIZE = 5;

    public static void addHistory(Context context, DeviceBtInfo device) {
        List<DeviceBtInfo> history = getHistory(context);

        // 检查是否已存在
        for (int i = 0; i < history.size(); i++) {
            // Only the first matching address is removed, because of the break.
            if (history.get(i).getAddress().equals(device.getAddress())) {
                history.remove(i);
                break;
            }
        }

        // 添加到头部
        history.add(0, device);

        // 限制数量
        if (history.size() > MAX_SIZE) {
            history = history.subList(0, MAX_SIZE);
        }

        saveHistory(context, history);
    }

    @SuppressWarnings("unchecked")
    public static List<DeviceBtInfo> getHistory(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The default of an empty string makes a missing key give a new empty list instead of a
        // null.
        String json = pref.getString(KEY_LIST, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds DeviceBtInfo objects and not
        // generic maps.
        Type type = new TypeToken<List<DeviceBtInfo>>(){}.getType();
        return (List<DeviceBtInfo>) gson.fromJson(json, TypeToken.get(type));
    }

    public static void clearHistory(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        pref.edit().remove(KEY_LIST).apply();
    }

    public static void saveHistory(Context context, List<DeviceBtInfo> list) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // apply writes in the background and does not report failure, so a read right after sees
        // the edit in memory.
        pref.edit().putString(KEY_LIST, json).apply();
    }
}
