package com.belratro.common.utils;

import com.belratro.common.entity.CumpressEntity;
import com.belratro.common.entity.UesrInfoEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * The app's stored state in SharedPreferences: the login (token, uid), the user info and the
 * compression settings as JSON, and the first-run flags. The names are spelt as the callers use
 * them.
 */
public class SerializableSpTools {
    /**
     * These key strings are what is stored on the device; renaming one loses the value saved under
     * the old name.
     */
    private static final String TOKEN = "token";
    private static final String UID = "uid";
    private static final String USER = "user_entity";
    private static final String CUMPRESS = "cumpress";
    private static final String FIRST_GUID = "first_guid";
    private static final String SHWO = "shwo";

    /** "" when nobody is logged in. */
    public static String getToken() {
        return SPUtils.getInstance().getString(TOKEN, "");
    }

    public static void putToken(String token) {
        SPUtils.getInstance().put(TOKEN, token);
    }

    /**
     * "" when nothing is stored, like getToken.
     */
    public static String getUID() {
        return SPUtils.getInstance().getString(UID, "");
    }

    /** Forgets the login and the user info; the first-run flags stay. */
    public static void clearLoginScope() {
        // Three separate writes, each applied on its own; they do not form one atomic change.
        SPUtils.getInstance().remove(TOKEN);
        SPUtils.getInstance().remove(UID);
        SPUtils.getInstance().remove(USER);
    }

    public static UesrInfoEntity getUserEntity() {
        // With no stored user the JSON is null, and Gson returns null for it.
        return GsonUtils.fromJson(SPUtils.getInstance().getString(USER, null), UesrInfoEntity.class);
    }

    public static void putUserEntity(UesrInfoEntity entity) {
        SPUtils.getInstance().put(USER, GsonUtils.toJson(entity));
    }

    /** null until the server's settings were stored. */
    public static CumpressEntity getCumpress() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString(CUMPRESS, null), CumpressEntity.class);
    }

    public static void putCummpress(CumpressEntity entity) {
        // Writes the same key getCumpress reads, despite the different spelling of the method
        // name.
        SPUtils.getInstance().put(CUMPRESS, GsonUtils.toJson(entity));
    }

    /** true until the user agreed to the terms. */
    public static boolean isFirstShowGuid() {
        return SPUtils.getInstance().getBoolean(FIRST_GUID, true);
    }

    public static void setIsFirstGuid(boolean first) {
        // With no value stored, isFirstShowGuid reads true, so only a stored false ends the first
        // run.
        SPUtils.getInstance().put(FIRST_GUID, first);
    }

    /** Whether the photo-access notice was already answered. */
    public static boolean isShwo() {
        return SPUtils.getInstance().getBoolean(SHWO, false);
    }

    public static void setIsShwo(boolean shwo) {
        SPUtils.getInstance().put(SHWO, shwo);
    }
}
