package com.telnolix.retouching;

/**
 * Holds constants shared across the app. It has no instance state.
 */
public class RetApi {
    /**
     * The code a presenter reports for a reply that succeeded but holds nothing to show.
     */
    public static final int FAIL_CODE = -1;
}
