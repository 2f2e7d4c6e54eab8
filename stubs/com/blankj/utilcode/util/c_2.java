// Stand-in for blankj utilcode's GsonUtils (shrunk name c_2): only the member this app calls, on the real Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

/** Json helpers. */
public final class c_2 {
    private static final Gson GSON = new Gson();

    private c_2() {
    }

    /** Parses the json text into maps, lists, strings, numbers and booleans; null for empty text. */
    public static Object a(String json) {
        return GSON.fromJson(json, Object.class);
    }
}
