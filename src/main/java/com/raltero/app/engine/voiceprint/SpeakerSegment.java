/*
 * Describes one stretch of audio attributed to a speaker: start and end times in milliseconds, the
 * speaker id, the audio URI, and the session it came from. It is an immutable value holder whose
 * equals, hashCode and toString all cover the six fields.
 */
package com.raltero.app.engine.voiceprint;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class SpeakerSegment {
    public final long endMs;
    public final String sessionId;
    public final String sessionName;
    public final long startMs;
    public final String audioUri;
    public final String speakerId;

    /**
     * speakerId, audioUri and sessionId pass through NullChecks.checkParameter. sessionName is not
     * checked, so it is the one field that may hold null. No check ties startMs to endMs.
     */
    public SpeakerSegment(long startMs, long endMs, String speakerId, String audioUri, String sessionName, String sessionId) {
        NullChecks.checkParameter(speakerId, "speakerId");
        NullChecks.checkParameter(audioUri, "audioUri");
        NullChecks.checkParameter(sessionId, "sessionId");
        this.speakerId = speakerId;
        this.audioUri = audioUri;
        this.startMs = startMs;
        this.endMs = endMs;
        this.sessionName = sessionName;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeakerSegment)) {
            return false;
        }
        SpeakerSegment speakerSegment = (SpeakerSegment) obj;
        if (!NullChecks.areEqual(this.speakerId, speakerSegment.speakerId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.audioUri, speakerSegment.audioUri)) {
            return false;
        }
        if (this.startMs != speakerSegment.startMs) {
            return false;
        }
        if (this.endMs != speakerSegment.endMs) {
            return false;
        }
        return NullChecks.areEqual(this.sessionName, speakerSegment.sessionName) && NullChecks.areEqual(this.sessionId, speakerSegment.sessionId);
    }

    @Override
    public final int hashCode() {
        // Hashing starts from speakerId's hash times 31 and folds in audioUri, startMs, endMs and
        // sessionName through HashSteps. sessionId's hashCode is added directly, while the
        // unchecked sessionName is left to HashSteps.objectField.
        return this.sessionId.hashCode() + HashSteps.objectField(this.sessionName, HashSteps.longField(this.endMs, HashSteps.longField(this.startMs, HashSteps.objectField(this.audioUri, this.speakerId.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpeakerSegment(speakerId=");
        sb.append(this.speakerId);
        sb.append(", audioUri=");
        sb.append(this.audioUri);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", endMs=");
        sb.append(this.endMs);
        sb.append(", sessionName=");
        sb.append(this.sessionName);
        sb.append(", sessionId=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.sessionId, ")");
    }
}
