package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;

import com.raltero.app.data.User;

import util.Checks;

/**
 * Immutable login screen state, replaced whole through copy$default. The strings smsFallbackCode,
 * captchaToken, captchaImage, captchaInput and freeLoginMethod are the checked ones. user and
 * error may be null.
 */
public final class AuthUiState {
    public final boolean isLoggedIn;
    public final User user;
    public final boolean loading;
    public final String error;
    public final boolean smsCodeSent;
    public final String smsFallbackCode;
    public final int smsCountdown;
    public final boolean needRoleSelection;
    public final boolean checkingDevice;
    public final String captchaToken;
    public final String captchaImage;
    public final String captchaInput;
    public final boolean captchaLoading;
    public final boolean needVerification;
    public final boolean hasLocalAccount;
    public final String freeLoginMethod;

    /**
     * Start-state constructor. Mask bits 32, 512, 1024 and 2048 make smsFallbackCode and the three
     * captcha strings "". Bit 256 sets checkingDevice, and bit 32768 forces freeLoginMethod to
     * "sms" and ignores the argument. A clear string bit passes null to a parameter the main
     * constructor checks. Example: mask 36640 (32+256+512+1024+2048+32768) gives empty codes,
     * checkingDevice true and method "sms". Every other field starts false, null or 0.
     */
    public AuthUiState(String freeLoginMethod, int mask) {
        this(false, null, false, null, false, (mask & 32) != 0 ? "" : null, 0, false, (mask & 256) != 0, (mask & 512) != 0 ? "" : null, (mask & 1024) != 0 ? "" : null, (mask & 2048) != 0 ? "" : null, false, false, false, (mask & 32768) != 0 ? "sms" : freeLoginMethod);
    }

    public AuthUiState(boolean isLoggedIn, User user, boolean loading, String error, boolean smsCodeSent, String smsFallbackCode, int smsCountdown, boolean needRoleSelection, boolean checkingDevice, String captchaToken, String captchaImage, String captchaInput, boolean captchaLoading, boolean needVerification, boolean hasLocalAccount, String freeLoginMethod) {
        // Only these five strings are checked. user and error are not checked and may be null.
        Checks.checkParameterNotNull(smsFallbackCode, "smsFallbackCode");
        Checks.checkParameterNotNull(captchaToken, "captchaToken");
        Checks.checkParameterNotNull(captchaImage, "captchaImage");
        Checks.checkParameterNotNull(captchaInput, "captchaInput");
        Checks.checkParameterNotNull(freeLoginMethod, "freeLoginMethod");
        this.isLoggedIn = isLoggedIn;
        this.user = user;
        this.loading = loading;
        this.error = error;
        this.smsCodeSent = smsCodeSent;
        this.smsFallbackCode = smsFallbackCode;
        this.smsCountdown = smsCountdown;
        this.needRoleSelection = needRoleSelection;
        this.checkingDevice = checkingDevice;
        this.captchaToken = captchaToken;
        this.captchaImage = captchaImage;
        this.captchaInput = captchaInput;
        this.captchaLoading = captchaLoading;
        this.needVerification = needVerification;
        this.hasLocalAccount = hasLocalAccount;
        this.freeLoginMethod = freeLoginMethod;
    }

    // Each set mask bit keeps the current value; needRoleSelection, checkingDevice and needVerification reset to false otherwise.
    public static AuthUiState copy$default(AuthUiState authUiState, boolean isLoggedIn, User user, boolean loading, String error, boolean smsCodeSent, String smsFallbackCode, int smsCountdown, String captchaToken, String captchaImage, String captchaInput, boolean captchaLoading, boolean hasLocalAccount, String freeLoginMethod, int mask) {
        boolean newIsLoggedIn;
        boolean newLoading;
        String newCaptchaToken;
        String newCaptchaImage;
        String newCaptchaInput;
        boolean newCaptchaLoading;
        String newFreeLoginMethod;
        // Bit 1 << k stands for the k-th constructor field: 1 isLoggedIn, 2 user, 4 loading, 8
        // error, up to 16384 hasLocalAccount and 32768 freeLoginMethod. These are the same bits
        // the start-state constructor uses.
        if ((mask & 1) != 0) {
            newIsLoggedIn = authUiState.isLoggedIn;
        } else {
            newIsLoggedIn = isLoggedIn;
        }
        if ((mask & 2) != 0) {
            user = authUiState.user;
        }
        User newUser = user;
        if ((mask & 4) != 0) {
            newLoading = authUiState.loading;
        } else {
            newLoading = loading;
        }
        String newError = (mask & 8) != 0 ? authUiState.error : error;
        boolean newSmsCodeSent = (mask & 16) != 0 ? authUiState.smsCodeSent : smsCodeSent;
        String newSmsFallbackCode = (mask & 32) != 0 ? authUiState.smsFallbackCode : smsFallbackCode;
        int newSmsCountdown = (mask & 64) != 0 ? authUiState.smsCountdown : smsCountdown;
        // needRoleSelection, checkingDevice and needVerification have no parameter. A call without
        // bits 128, 256 or 8192 always sets them false. Example: mask 0 clears all three.
        boolean newNeedRoleSelection = (mask & 128) != 0 ? authUiState.needRoleSelection : false;
        boolean newCheckingDevice = (mask & 256) != 0 ? authUiState.checkingDevice : false;
        if ((mask & 512) != 0) {
            newCaptchaToken = authUiState.captchaToken;
        } else {
            newCaptchaToken = captchaToken;
        }
        if ((mask & 1024) != 0) {
            newCaptchaImage = authUiState.captchaImage;
        } else {
            newCaptchaImage = captchaImage;
        }
        if ((mask & 2048) != 0) {
            newCaptchaInput = authUiState.captchaInput;
        } else {
            newCaptchaInput = captchaInput;
        }
        if ((mask & 4096) != 0) {
            newCaptchaLoading = authUiState.captchaLoading;
        } else {
            newCaptchaLoading = captchaLoading;
        }
        boolean newNeedVerification = (mask & 8192) != 0 ? authUiState.needVerification : false;
        if ((mask & 16384) != 0) {
            hasLocalAccount = authUiState.hasLocalAccount;
        }
        if ((mask & 32768) != 0) {
            newFreeLoginMethod = authUiState.freeLoginMethod;
        } else {
            newFreeLoginMethod = freeLoginMethod;
        }
        // Throws NullPointerException for a null source state even when no mask bit is set.
        authUiState.getClass();
        // Checks run on the merged values. A caller that keeps a string field through its mask bit
        // may pass null for that argument.
        Checks.checkParameterNotNull(newSmsFallbackCode, "smsFallbackCode");
        Checks.checkParameterNotNull(newCaptchaToken, "captchaToken");
        Checks.checkParameterNotNull(newCaptchaImage, "captchaImage");
        Checks.checkParameterNotNull(newCaptchaInput, "captchaInput");
        Checks.checkParameterNotNull(newFreeLoginMethod, "freeLoginMethod");
        return new AuthUiState(newIsLoggedIn, newUser, newLoading, newError, newSmsCodeSent, newSmsFallbackCode, newSmsCountdown, newNeedRoleSelection, newCheckingDevice, newCaptchaToken, newCaptchaImage, newCaptchaInput, newCaptchaLoading, newNeedVerification, hasLocalAccount, newFreeLoginMethod);
    }

    public final String getFreeLoginMethod() {
        return this.freeLoginMethod;
    }

    /**
     * Compares all sixteen fields, so a copy that keeps every field equals its source even though
     * it is a new object.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthUiState)) {
            return false;
        }
        AuthUiState authUiState = (AuthUiState) other;
        if (this.isLoggedIn != authUiState.isLoggedIn) {
            return false;
        }
        if (!Checks.areEqual(this.user, authUiState.user)) {
            return false;
        }
        if (this.loading != authUiState.loading) {
            return false;
        }
        if (!Checks.areEqual(this.error, authUiState.error)) {
            return false;
        }
        if (this.smsCodeSent != authUiState.smsCodeSent) {
            return false;
        }
        if (!Checks.areEqual(this.smsFallbackCode, authUiState.smsFallbackCode)) {
            return false;
        }
        if (this.smsCountdown != authUiState.smsCountdown) {
            return false;
        }
        if (this.needRoleSelection != authUiState.needRoleSelection) {
            return false;
        }
        if (this.checkingDevice != authUiState.checkingDevice) {
            return false;
        }
        if (!Checks.areEqual(this.captchaToken, authUiState.captchaToken)) {
            return false;
        }
        if (!Checks.areEqual(this.captchaImage, authUiState.captchaImage)) {
            return false;
        }
        if (!Checks.areEqual(this.captchaInput, authUiState.captchaInput)) {
            return false;
        }
        if (this.captchaLoading != authUiState.captchaLoading) {
            return false;
        }
        if (this.needVerification != authUiState.needVerification) {
            return false;
        }
        if (this.hasLocalAccount != authUiState.hasLocalAccount) {
            return false;
        }
        if (Checks.areEqual(this.freeLoginMethod, authUiState.freeLoginMethod)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the constructor order, multiplying by 31 at each step. user and error add 0 when
        // null.
        int loggedInHash = Boolean.hashCode(this.isLoggedIn) * 31;
        User user = this.user;
        int userHash = (loggedInHash + (user == null ? 0 : user.hashCode())) * 31;
        int loadingHash = n_2.g(this.loading, userHash, 31);
        String error = this.error;
        return this.freeLoginMethod.hashCode() + n_2.g(this.hasLocalAccount, n_2.g(this.needVerification, n_2.g(this.captchaLoading, n_2.f(this.captchaInput, n_2.f(this.captchaImage, n_2.f(this.captchaToken, n_2.g(this.checkingDevice, n_2.g(this.needRoleSelection, n_2.c(this.smsCountdown, n_2.f(this.smsFallbackCode, n_2.g(this.smsCodeSent, (loadingHash + (error == null ? 0 : error.hashCode())) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists every field as stored, including smsFallbackCode, captchaToken and captchaInput.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthUiState(isLoggedIn=");
        sb.append(this.isLoggedIn);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", smsCodeSent=");
        sb.append(this.smsCodeSent);
        sb.append(", smsFallbackCode=");
        sb.append(this.smsFallbackCode);
        sb.append(", smsCountdown=");
        sb.append(this.smsCountdown);
        sb.append(", needRoleSelection=");
        sb.append(this.needRoleSelection);
        sb.append(", checkingDevice=");
        sb.append(this.checkingDevice);
        sb.append(", captchaToken=");
        sb.append(this.captchaToken);
        sb.append(", captchaImage=");
        sb.append(this.captchaImage);
        sb.append(", captchaInput=");
        sb.append(this.captchaInput);
        sb.append(", captchaLoading=");
        sb.append(this.captchaLoading);
        sb.append(", needVerification=");
        sb.append(this.needVerification);
        sb.append(", hasLocalAccount=");
        sb.append(this.hasLocalAccount);
        sb.append(", freeLoginMethod=");
        return ai.onnxruntime.a.q(sb, this.freeLoginMethod, ")");
    }
}
