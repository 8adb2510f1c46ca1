package com.telnolix.retouching.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    /** A mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9. */
    public static boolean isPhoneNumber(String phone) {
        // A null number is rejected here instead of reaching the matcher.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
