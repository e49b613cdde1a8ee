/*
 * Result of a login check: a needVerification flag and a reason string, both stored as given, with
 * equals, hashCode and toString built from those two fields.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 登录检查结果。 */
public final class LoginCheckResult {

    public final boolean needVerification;

    @NotNull
    public final String reason;

    public LoginCheckResult(boolean needVerification, @NotNull String reason) {
        this.needVerification = needVerification;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginCheckResult)) {
            return false;
        }
        LoginCheckResult loginCheckResult = (LoginCheckResult) obj;
        if (needVerification != loginCheckResult.needVerification) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, loginCheckResult.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int res = Boolean.hashCode(needVerification);
        res = res * 31 + reason.hashCode();

        return res;
    }

    @Override
    @NotNull
    public String toString() {
        // Uses plain string concatenation, but the output has the same shape as the other result
        // types, e.g. LoginCheckResult(needVerification=true, reason=x).
        return "LoginCheckResult(needVerification=" + needVerification + ", reason=" + reason + ")";
    }
}
