/*
 * Turns float amounts into two-decimal strings, and byte counts into GB, MB or plain byte labels,
 * using DecimalFormat patterns.
 */
package com.telnolix.retouching.utils;

import java.text.DecimalFormat;

public class AmountUtil {

    private static final long GB_TO_BYTE = 1024L * 1024L * 1024L;
    private static final long MB_TO_BYTE = 1024L * 1024L;
    private static final DecimalFormat CURRENCY_FORMATTER = new DecimalFormat("#.00");

    /**
     * The "#.00" pattern drops a zero integer part, so 0.5 gives ".50", where formatMoney gives
     * "0.50".
     */
    public static String formatAmountToTwoDecimalPlaces(float originalAmount) {
        return CURRENCY_FORMATTER.format(originalAmount);
    }

    public static String formatMoney(float money) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(money);
    }


    /**
     * The thresholds are binary: 1572864 reaches MB_TO_BYTE but not GB_TO_BYTE, so it gives "1.5
     * MB"; below 1048576 the float prints as is, so 2048 gives "2048.0 B".
     */
    public static String convertBytesToReadable(float bytes) {
        DecimalFormat df = new DecimalFormat("#.##");

        if (bytes >= GB_TO_BYTE) {
            return df.format(bytes / (double) GB_TO_BYTE) + " GB";
        } else if (bytes >= MB_TO_BYTE) {
            return df.format(bytes / (double) MB_TO_BYTE) + " MB";
        } else {
            return bytes + " B";
        }
    }


}
