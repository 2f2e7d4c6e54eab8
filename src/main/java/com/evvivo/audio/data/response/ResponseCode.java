/*
 * Maps server error codes to string resources and resolves them to text through an Android
 * Context. getCodeString looks a code up in strIdMap and falls back to the literal "Error!" for
 * anything unmapped.
 */
package com.evvivo.audio.data.response;

import android.content.Context;

import com.evvivo.audio.R;

import java.util.HashMap;
import java.util.Map;

public class ResponseCode {
    public static final int SUCCESS = 0; //成功
    public static final int USERNAME_HAS_EXISTED = 2002; //用户已存在
    public static final int USER_ERROR = 2003; //登录，用户名错误
    public static final int CODE_TYPE_ERROR = 2004; //  验证码 type 类型 错误
    public static final int USER_ID_FORMAT_ERROR = 2005; // 用户格式有误
    public static final int PASSWORD_ERROR = 2025; // 登录，密码错误
    public static final int CODE_ERROR = 2009; // 验证码错误
    public static final int CODE_EXPIRED = 2008; // 验证码过期或不存在
    public static final int OLD_PASSWORD_ERROR = 2038; // 旧密码错误
    public static final int USER_ID_HAS_EXISTED = 2034; //用户已存在

    /**
     * Filled by an instance initializer on an anonymous HashMap subclass; the three
     * verification-code errors 2004, 2008 and 2009 share one message, and both already-exists
     * codes share another. SUCCESS has no entry, so code 0 yields "Error!".
     */
    public static Map<Integer, Integer> strIdMap = new HashMap<Integer, Integer>(){
        {
            put(USER_ERROR, R.string.user_not_exist);
            put(PASSWORD_ERROR, R.string.password_error);
            put(CODE_ERROR, R.string.vcode_error);
            put(CODE_EXPIRED, R.string.vcode_error);
            put(CODE_TYPE_ERROR, R.string.vcode_error);
            put(USERNAME_HAS_EXISTED, R.string.user_already_register);
            put(OLD_PASSWORD_ERROR, R.string.old_password_error);
            put(USER_ID_HAS_EXISTED, R.string.user_already_register);
            put(USER_ID_FORMAT_ERROR, R.string.mobile_number_or_email_format_error);
        }
    };

    /**
     * For example, code 2008 is found, maps to R.string.vcode_error and returns that string, while
     * 9999 fails containsKey and returns "Error!". The null check also covers a key that was put
     * with a null value into this public, mutable map.
     */
    public static String getCodeString(Context context, int code) {
        if (!strIdMap.containsKey(code)) {
            return "Error!";
        } else {
            Integer resId = strIdMap.get(code);
            if (resId == null) {
                return "Error!";
            } else {
                return context.getString(resId);
            }
        }
    }
}
