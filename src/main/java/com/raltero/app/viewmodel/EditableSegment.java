/*
 * Immutable segment of text tied to a speaker id, label and role, with start and end times in
 * milliseconds. The constructor passes label, role and text through
 * NullChecks.checkNotNullParameter before storing them, and hashCode calls their hashCode with no
 * null test. withSpeakerLabel builds a copy with only the label changed, and equals, hashCode and
 * toString cover all six fields. No check ties startMs to endMs.
 */
package com.raltero.app.viewmodel;

import runtime.NullChecks;

public final class EditableSegment {

    public final int speakerId;
    public final String speakerLabel;
    public final String role;
    public final String text;
    public final long startMs;
    public final long endMs;

    public EditableSegment(int speakerId, String speakerLabel, String role, String text, long startMs, long endMs) {
        NullChecks.checkNotNullParameter(speakerLabel, "speakerLabel");
        NullChecks.checkNotNullParameter(role, "role");
        NullChecks.checkNotNullParameter(text, "text");
        this.speakerId = speakerId;
        this.speakerLabel = speakerLabel;
        this.role = role;
        this.text = text;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /**
     * Copies speakerId, role, text and both times from the given segment and puts in the new
     * label; the source keeps its old label since every field is final.
     */
    public static EditableSegment withSpeakerLabel(EditableSegment editableSegment, String speakerLabel) {
        int speakerId = editableSegment.speakerId;
        long startMs = editableSegment.startMs;
        long endMs = editableSegment.endMs;
        // The new label is checked here, before the constructor repeats the same checks on all
        // three strings.
        NullChecks.checkNotNullParameter(speakerLabel, "speakerLabel");
        String role = editableSegment.role;
        NullChecks.checkNotNullParameter(role, "role");
        String text = editableSegment.text;
        NullChecks.checkNotNullParameter(text, "text");
        return new EditableSegment(speakerId, speakerLabel, role, text, startMs, endMs);
    }

    public final long getEndMs() {
        return this.endMs;
    }

    public final String getRole() {
        return this.role;
    }

    public final int getSpeakerId() {
        return this.speakerId;
    }

    public final String getSpeakerLabel() {
        return this.speakerLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditableSegment)) {
            return false;
        }
        EditableSegment editableSegment = (EditableSegment) obj;
        // Id and times compare with ==, the strings through NullChecks.areEqual, in field order.
        return this.speakerId == editableSegment.speakerId && NullChecks.areEqual(this.speakerLabel, editableSegment.speakerLabel) && NullChecks.areEqual(this.role, editableSegment.role) && NullChecks.areEqual(this.text, editableSegment.text) && this.startMs == editableSegment.startMs && this.endMs == editableSegment.endMs;
    }

    public final long getStartMs() {
        return this.startMs;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        // Example: speakerId 2 starts the chain at 62; each later field is added and the sum
        // multiplied by 31, with endMs added last without multiplying.
        int result = Integer.hashCode(this.speakerId) * 31;
        result = (result + this.speakerLabel.hashCode()) * 31;
        result = (result + this.role.hashCode()) * 31;
        result = (result + this.text.hashCode()) * 31;
        result = (result + Long.hashCode(this.startMs)) * 31;
        return Long.hashCode(this.endMs) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditableSegment(speakerId=");
        sb.append(this.speakerId);
        sb.append(", speakerLabel=");
        sb.append(this.speakerLabel);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", endMs=");
        sb.append(this.endMs);
        sb.append(")");
        return sb.toString();
    }
}
