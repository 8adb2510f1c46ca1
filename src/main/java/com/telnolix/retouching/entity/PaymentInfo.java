/*
 * Holds the four string fields of a payment order sent back by the server; they are read through
 * getters and have no setters.
 */
package com.telnolix.retouching.entity;

/**
 * The WeChat Pay order from /package_purchase.
 */
public class PaymentInfo {
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
