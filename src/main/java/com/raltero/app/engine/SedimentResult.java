/*
 * Immutable outcome record holding a success flag, a personal item id, an upload flag and a
 * message, with value equality, hashing and a text form over all four.
 */
package com.raltero.app.engine;

import checks.Checks;

public final class SedimentResult {

    /** 是否成功 */
    public final boolean success;

    /** 个人条目ID */
    public final String personalItemId;

    /** 是否已上传至机构 */
    public final boolean orgUploaded;

    /** 消息 */
    public final String message;

    /**
     * Builds a result with an empty id, success and orgUploaded both false, and only the message
     * kept.
     */
    public SedimentResult(String message) {
        this("", message, false, false);
    }

    /**
     * Parameter order differs from field order: the id and message come first, then success and
     * orgUploaded. Swapping the two booleans at a call site still compiles.
     */
    public SedimentResult(String personalItemId, String message, boolean success, boolean orgUploaded) {
        Checks.checkParameterNotNull(personalItemId, "personalItemId");
        Checks.checkParameterNotNull(message, "message");
        this.success = success;
        this.personalItemId = personalItemId;
        this.orgUploaded = orgUploaded;
        this.message = message;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SedimentResult)) {
            return false;
        }
        SedimentResult sedimentResult = (SedimentResult) obj;
        if (this.success != sedimentResult.success || !Checks.areEqual(this.personalItemId, sedimentResult.personalItemId) || this.orgUploaded != sedimentResult.orgUploaded || !Checks.areEqual(this.message, sedimentResult.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash follows field order: success, then personalItemId and orgUploaded through
        // HashSteps with multiplier 31, and message's hash added last.
        return this.message.hashCode() + com.raltero.app.util.HashSteps.booleanField(this.orgUploaded, com.raltero.app.util.HashSteps.objectField(this.personalItemId, Boolean.hashCode(this.success) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Built with plain appends and no ToStringEnds call, giving SedimentResult(success=...,
        // personalItemId=..., orgUploaded=..., message=...).
        StringBuilder sb = new StringBuilder("SedimentResult(success=");
        sb.append(this.success);
        sb.append(", personalItemId=");
        sb.append(this.personalItemId);
        sb.append(", orgUploaded=");
        sb.append(this.orgUploaded);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
