/*
 * Holds an immutable record of one session: names, counts, timing, ids, the message list, report
 * data, respondent details, mode and type strings, and a confirmed-roles map.
 * copyWithConfirmedRoles builds a new record that reuses every field of an existing one except the
 * roles. equals and hashCode both cover all twenty fields, so a record can serve as a map key or
 * set element. When adding or removing a field, change the constructor, the copy method, equals,
 * hashCode and toString together, or they drift apart.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionDetail {
    public final String sceneName;
    public final String memberName;
    public final int messageCount;
    public final int durationSeconds;
    public final String createdAtStr;
    public final String sessionId;
    /**
     * This is a raw List. Its element type and equality come from whatever the caller stores, and
     * equals compares the lists as a whole.
     */
    public final List messages;
    public final Map reportContent;
    public final String reportType;
    public final String respondentName;
    public final String respondentPhone;
    public final String respondentAddress;
    public final String respondentAge;
    public final String respondentPosition;
    public final String respondentGender;
    public final String respondentDepartment;
    public final String visitPurpose;
    public final String learningMode;
    public final String sessionType;
    /**
     * This is the only field the copy method replaces. hashCode calls hashCode on it directly,
     * with no null guard.
     */
    public final Map confirmedRoles;

    /**
     * Stores every argument as given, with no checks. A record built here may still hold nulls,
     * and only the copy method and hashCode treat some fields as required.
     */
    public SessionDetail(String sceneName, String memberName, int messageCount, int durationSeconds, String createdAtStr, String sessionId, List messages, Map reportContent, String reportType, String respondentName, String respondentPhone, String respondentAddress, String respondentAge, String respondentPosition, String respondentGender, String respondentDepartment, String visitPurpose, String learningMode, String sessionType, Map confirmedRoles) {
        this.sceneName = sceneName;
        this.memberName = memberName;
        this.messageCount = messageCount;
        this.durationSeconds = durationSeconds;
        this.createdAtStr = createdAtStr;
        this.sessionId = sessionId;
        this.messages = messages;
        this.reportContent = reportContent;
        this.reportType = reportType;
        this.respondentName = respondentName;
        this.respondentPhone = respondentPhone;
        this.respondentAddress = respondentAddress;
        this.respondentAge = respondentAge;
        this.respondentPosition = respondentPosition;
        this.respondentGender = respondentGender;
        this.respondentDepartment = respondentDepartment;
        this.visitPurpose = visitPurpose;
        this.learningMode = learningMode;
        this.sessionType = sessionType;
        this.confirmedRoles = confirmedRoles;
    }

    // Returns a copy of the given session with its confirmed roles replaced.
    public static SessionDetail copyWithConfirmedRoles(SessionDetail sessionDetail, LinkedHashMap confirmedRoles) {
        // The two ints are copied without checks because primitives can never be null.
        int messageCount = sessionDetail.messageCount;
        int durationSeconds = sessionDetail.durationSeconds;
        String sceneName = sessionDetail.sceneName;
        // Each reference field except confirmedRoles is passed to NullChecks.checkNotNull along
        // with its own name, in declaration order. The source's confirmedRoles is never read,
        // because the argument replaces it.
        NullChecks.checkNotNull(sceneName, "sceneName");
        String memberName = sessionDetail.memberName;
        NullChecks.checkNotNull(memberName, "memberName");
        String createdAtStr = sessionDetail.createdAtStr;
        NullChecks.checkNotNull(createdAtStr, "createdAtStr");
        String sessionId = sessionDetail.sessionId;
        NullChecks.checkNotNull(sessionId, "sessionId");
        // messages and reportContent are passed on by reference. The copy and the source share the
        // same list and map objects, so a change made through one is visible through the other.
        List messages = sessionDetail.messages;
        NullChecks.checkNotNull(messages, "messages");
        Map reportContent = sessionDetail.reportContent;
        NullChecks.checkNotNull(reportContent, "reportContent");
        String reportType = sessionDetail.reportType;
        NullChecks.checkNotNull(reportType, "reportType");
        String respondentName = sessionDetail.respondentName;
        NullChecks.checkNotNull(respondentName, "respondentName");
        String respondentPhone = sessionDetail.respondentPhone;
        NullChecks.checkNotNull(respondentPhone, "respondentPhone");
        String respondentAddress = sessionDetail.respondentAddress;
        NullChecks.checkNotNull(respondentAddress, "respondentAddress");
        String respondentAge = sessionDetail.respondentAge;
        NullChecks.checkNotNull(respondentAge, "respondentAge");
        String respondentPosition = sessionDetail.respondentPosition;
        NullChecks.checkNotNull(respondentPosition, "respondentPosition");
        String respondentGender = sessionDetail.respondentGender;
        NullChecks.checkNotNull(respondentGender, "respondentGender");
        String respondentDepartment = sessionDetail.respondentDepartment;
        NullChecks.checkNotNull(respondentDepartment, "respondentDepartment");
        String visitPurpose = sessionDetail.visitPurpose;
        NullChecks.checkNotNull(visitPurpose, "visitPurpose");
        String learningMode = sessionDetail.learningMode;
        NullChecks.checkNotNull(learningMode, "learningMode");
        String sessionType = sessionDetail.sessionType;
        NullChecks.checkNotNull(sessionType, "sessionType");
        // The arguments must follow the constructor's parameter order exactly. The two ints and
        // many of the Strings are adjacent with the same type, so a swap would still compile. The
        // new roles map is stored unchecked.
        return new SessionDetail(sceneName, memberName, messageCount, durationSeconds, createdAtStr, sessionId, messages, reportContent, reportType, respondentName, respondentPhone, respondentAddress, respondentAge, respondentPosition, respondentGender, respondentDepartment, visitPurpose, learningMode, sessionType, confirmedRoles);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionDetail)) return false;
        SessionDetail sessionDetail = (SessionDetail) obj;
        // The ints are compared with ==. Every other field goes through NullChecks.areEqual, over
        // the same twenty fields that hashCode combines.
        return NullChecks.areEqual(this.sceneName, sessionDetail.sceneName) && NullChecks.areEqual(this.memberName, sessionDetail.memberName) && this.messageCount == sessionDetail.messageCount && this.durationSeconds == sessionDetail.durationSeconds && NullChecks.areEqual(this.createdAtStr, sessionDetail.createdAtStr) && NullChecks.areEqual(this.sessionId, sessionDetail.sessionId) && NullChecks.areEqual(this.messages, sessionDetail.messages) && NullChecks.areEqual(this.reportContent, sessionDetail.reportContent) && NullChecks.areEqual(this.reportType, sessionDetail.reportType) && NullChecks.areEqual(this.respondentName, sessionDetail.respondentName) && NullChecks.areEqual(this.respondentPhone, sessionDetail.respondentPhone) && NullChecks.areEqual(this.respondentAddress, sessionDetail.respondentAddress) && NullChecks.areEqual(this.respondentAge, sessionDetail.respondentAge) && NullChecks.areEqual(this.respondentPosition, sessionDetail.respondentPosition) && NullChecks.areEqual(this.respondentGender, sessionDetail.respondentGender) && NullChecks.areEqual(this.respondentDepartment, sessionDetail.respondentDepartment) && NullChecks.areEqual(this.visitPurpose, sessionDetail.visitPurpose) && NullChecks.areEqual(this.learningMode, sessionDetail.learningMode) && NullChecks.areEqual(this.sessionType, sessionDetail.sessionType) && NullChecks.areEqual(this.confirmedRoles, sessionDetail.confirmedRoles);
    }

    @Override
    public final int hashCode() {
        // Starts a multiply-by-31 chain from sceneName, which is dereferenced without a null
        // guard. Each later step hands the running value to a HashSteps helper picked by field
        // kind: objectField for Strings, intField for ints, listField and mapField for the
        // collections.
        int sceneHash = this.sceneName.hashCode() * 31;
        int memberHash = HashSteps.objectField(this.memberName, sceneHash, 31);
        int messageCountHash = HashSteps.intField(this.messageCount, memberHash, 31);
        int durationHash = HashSteps.intField(this.durationSeconds, messageCountHash, 31);
        int createdAtHash = HashSteps.objectField(this.createdAtStr, durationHash, 31);
        int sessionIdHash = HashSteps.objectField(this.sessionId, createdAtHash, 31);
        int messagesHash = HashSteps.listField(this.messages, sessionIdHash, 31);
        int reportContentHash = HashSteps.mapField(this.reportContent, messagesHash, 31);
        int reportTypeHash = HashSteps.objectField(this.reportType, reportContentHash, 31);
        int respondentNameHash = HashSteps.objectField(this.respondentName, reportTypeHash, 31);
        int respondentPhoneHash = HashSteps.objectField(this.respondentPhone, respondentNameHash, 31);
        int respondentAddressHash = HashSteps.objectField(this.respondentAddress, respondentPhoneHash, 31);
        int respondentAgeHash = HashSteps.objectField(this.respondentAge, respondentAddressHash, 31);
        int respondentPositionHash = HashSteps.objectField(this.respondentPosition, respondentAgeHash, 31);
        int respondentGenderHash = HashSteps.objectField(this.respondentGender, respondentPositionHash, 31);
        int respondentDepartmentHash = HashSteps.objectField(this.respondentDepartment, respondentGenderHash, 31);
        int visitPurposeHash = HashSteps.objectField(this.visitPurpose, respondentDepartmentHash, 31);
        int learningModeHash = HashSteps.objectField(this.learningMode, visitPurposeHash, 31);
        int sessionTypeHash = HashSteps.objectField(this.sessionType, learningModeHash, 31);
        // confirmedRoles is added last, directly to the running value, with no further multiply.
        return this.confirmedRoles.hashCode() + sessionTypeHash;
    }

    @Override
    public final String toString() {
        // Prints every field, including the respondent's phone and address, so logging this string
        // writes those values too.
        return "SessionDetail(sceneName=" + this.sceneName + ", memberName=" + this.memberName + ", messageCount=" + this.messageCount + ", durationSeconds=" + this.durationSeconds + ", createdAtStr=" + this.createdAtStr + ", sessionId=" + this.sessionId + ", messages=" + this.messages + ", reportContent=" + this.reportContent + ", reportType=" + this.reportType + ", respondentName=" + this.respondentName + ", respondentPhone=" + this.respondentPhone + ", respondentAddress=" + this.respondentAddress + ", respondentAge=" + this.respondentAge + ", respondentPosition=" + this.respondentPosition + ", respondentGender=" + this.respondentGender + ", respondentDepartment=" + this.respondentDepartment + ", visitPurpose=" + this.visitPurpose + ", learningMode=" + this.learningMode + ", sessionType=" + this.sessionType + ", confirmedRoles=" + this.confirmedRoles + ")";
    }
}
