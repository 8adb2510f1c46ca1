package com.belratro.common.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class Md5Util {
    /** The 32-character lower-case hex MD5 of the text. */
    public static String md532(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
