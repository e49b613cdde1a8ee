package com.raltero.app.viewmodel;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * DataStore preference keys for the user's data.
 */
public abstract class UserPreferenceKeys {

    /** User ID. */
    public static final Preferences.Key<String> userId = PreferencesKeys.stringKey(
            "user_id");

    /** Nickname. */
    public static final Preferences.Key<String> nickname = PreferencesKeys.stringKey(
            "nickname");

    /** Role. */
    public static final Preferences.Key<String> role = PreferencesKeys.stringKey(
            "role");

    /** Profession name. */
    public static final Preferences.Key<String> professionName = PreferencesKeys.stringKey(
            "profession_name");

    /** Member level. */
    public static final Preferences.Key<String> memberLevel = PreferencesKeys.stringKey(
            "member_level");

    /** Phone. */
    public static final Preferences.Key<String> phone = PreferencesKeys.stringKey(
            "phone");

    /** WeChat OpenID. */
    public static final Preferences.Key<String> wechatOpenid = PreferencesKeys.stringKey(
            "wechat_openid");

    /** Last login timestamp. */
    public static final Preferences.Key<Long> lastLoginAt = PreferencesKeys.longKey(
            "last_login_at");

    /** Device ledger. */
    public static final Preferences.Key<String> deviceLedger = PreferencesKeys.stringKey(
            "device_ledger");

    /** Auth token. */
    public static final Preferences.Key<String> authToken = PreferencesKeys.stringKey(
            "auth_token");
}
