package com.belratro.common.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class Md5Util {
    /**
     * The 32-character lower-case hex MD5 of the text. An empty text stays empty, so the
     * presenters' "密码不能为空" checks still see an empty field.
     */
    public static String md532(String text) {
        // A null text throws NullPointerException at isEmpty.
        return text.isEmpty() ? text : EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
