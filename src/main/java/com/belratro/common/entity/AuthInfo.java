/*
 * Holds one authorization record as plain serializable state: sixteen fields, each read and
 * written only through its own getter and setter, with no validation, defaults or derived values.
 * Every field is a String except FLoginType, a primitive int, so an unset FLoginType reads 0 while
 * unset Strings read null.
 */
package com.belratro.common.entity;

import java.io.Serializable;

/**
 * 授权详情
 *
 */
public class AuthInfo implements Serializable {
    /**
     * The class declares no serialVersionUID, so Java derives one from the class shape; adding,
     * removing or retyping any field changes it and makes earlier serialized instances unreadable.
     */
    private String PID;
    private String FToken;
    private String FUserId;
    private String FRealName;
    private String FClientIP;
    /**
     * The time fields (first request, start online, last request, expiration and refresh
     * expiration) are kept as Strings, so this class never parses or compares them; any ordering
     * or expiry check has to parse them in the caller, in a format both sides agree on.
     */
    private String FFirstRequestTime;
    private String FStartOnlineTime;
    private String FLastRequestTime;
    private String FRefreshToken;
    private String FAppKey;
    private String FExpirationTime;
    private String FScope;
    /**
     * FIsOnline is a String rather than a boolean, so any text can be stored and no set of values
     * is enforced here.
     */
    private String FIsOnline;
    /**
     * Being a primitive int, FLoginType cannot hold null, so an unset value and an explicit 0 look
     * the same to callers.
     */
    private int FLoginType;
    private String FRefreshExpirationTime;
    private String FAccId;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getFToken() {
        return FToken;
    }

    public void setFToken(String FToken) {
        this.FToken = FToken;
    }

    public String getFUserId() {
        return FUserId;
    }

    public void setFUserId(String FUserId) {
        this.FUserId = FUserId;
    }

    public String getFRealName() {
        return FRealName;
    }

    public void setFRealName(String FRealName) {
        this.FRealName = FRealName;
    }

    public String getFClientIP() {
        return FClientIP;
    }

    public void setFClientIP(String FClientIP) {
        this.FClientIP = FClientIP;
    }

    public String getFFirstRequestTime() {
        return FFirstRequestTime;
    }

    public void setFFirstRequestTime(String FFirstRequestTime) {
        this.FFirstRequestTime = FFirstRequestTime;
    }

    public String getFStartOnlineTime() {
        return FStartOnlineTime;
    }

    public void setFStartOnlineTime(String FStartOnlineTime) {
        this.FStartOnlineTime = FStartOnlineTime;
    }

    public String getFLastRequestTime() {
        return FLastRequestTime;
    }

    public void setFLastRequestTime(String FLastRequestTime) {
        this.FLastRequestTime = FLastRequestTime;
    }

    public String getFRefreshToken() {
        return FRefreshToken;
    }

    public void setFRefreshToken(String FRefreshToken) {
        this.FRefreshToken = FRefreshToken;
    }

    public String getFAppKey() {
        return FAppKey;
    }

    public void setFAppKey(String FAppKey) {
        this.FAppKey = FAppKey;
    }

    public String getFExpirationTime() {
        return FExpirationTime;
    }

    public void setFExpirationTime(String FExpirationTime) {
        this.FExpirationTime = FExpirationTime;
    }

    public String getFScope() {
        return FScope;
    }

    public void setFScope(String FScope) {
        this.FScope = FScope;
    }

    public String getFIsOnline() {
        return FIsOnline;
    }

    public void setFIsOnline(String FIsOnline) {
        this.FIsOnline = FIsOnline;
    }

    public int getFLoginType() {
        return FLoginType;
    }

    public void setFLoginType(int FLoginType) {
        this.FLoginType = FLoginType;
    }

    public String getFRefreshExpirationTime() {
        return FRefreshExpirationTime;
    }

    public void setFRefreshExpirationTime(String FRefreshExpirationTime) {
        this.FRefreshExpirationTime = FRefreshExpirationTime;
    }

    public String getFAccId() {
        return FAccId;
    }

    public void setFAccId(String FAccId) {
        this.FAccId = FAccId;
    }
}
