/*
 * Carries one speaker profile as an immutable value of 26 fields: identity and labels, an
 * embedding list with counts, seen times, the path and millisecond bounds of a sample clip, the
 * source session, flags, a summary and a merge note. Every instance is finally built by the full
 * constructor, which passes each reference argument to Checks.checkNotNullParameter under its name
 * before storing it. The mask constructor fills defaults bit by bit, and copy overlays fields of
 * an existing speaker bit by bit. In both, a given bit value stands for the same field. equals,
 * hashCode and toString cover all 26 fields.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import com.raltero.app.util.CheckedText;
import com.raltero.app.util.ToStringEnds;

import java.util.List;

import kotlin.collections.EmptyList;
import util.Checks;

public final class KnownSpeaker {

    /**
     * Taken from CheckedText.randomUuid when bit 1 of the mask constructor is set. copy keeps the
     * source speaker's id only when bit 1 is set.
     */
    public final String speakerId;

    /**
     * Printed as label= by toString. Bit 2 of the mask constructor makes it the empty string.
     */
    public final String speakerLabel;

    /**
     * Bit 4 of the mask constructor defaults this to "unknown" rather than to an empty string.
     */
    public final String category;

    /**
     * Never given a default: the mask constructor always passes its argument through, and only bit
     * 8 of copy swaps in the source speaker's list.
     */
    public final List centroidEmbedding;
    /**
     * Both counts default to 1, not 0, under bits 16 and 32.
     */
    public final int embeddingCount;
    public final int sessionCount;

    /**
     * There is no argument for this in the mask constructor. Bit 64 sets it to the empty string.
     */
    public final String professionHint;
    /**
     * Bits 128 and 256 fill these from System.currentTimeMillis. The two reads are separate calls,
     * so the two times can differ slightly.
     */
    public final long firstSeenAt;
    public final long lastSeenAt;

    public final String lastSceneId;

    public final String lastRoleLabel;

    /**
     * Bit 2048 sets this to Kotlin's EmptyList. copy has no argument for it and can only keep the
     * source speaker's list.
     */
    public final List learnFromNotes;

    public final boolean needsUserLabel;

    public final String org;

    public final String title;

    public final String sampleAudioPath;

    /**
     * Both clip bounds default to 0, under bits 65536 and 131072 respectively.
     */
    public final long sampleAudioStartMs;

    public final long sampleAudioEndMs;

    public final String sourceSessionId;

    public final String sourceSessionName;

    /**
     * The mask constructor always passes false for isMe and isConfirmed, whatever the mask holds.
     * Only the full constructor or copy can set them to true.
     */
    public final boolean isMe;

    public final boolean isConfirmed;

    public final String sampleAudioUrl;

    public final String speakerSummary;
    /**
     * The mask constructor always passes 0 here.
     */
    public final long summaryUpdatedAt;

    /**
     * Bit 33554432, the highest bit either mask-taking method reads, defaults this to the empty
     * string.
     */
    public final String mergedFrom;

    /**
     * A set bit replaces the matching argument with a fixed default. The bit for a field is 2
     * raised to its position in declaration order, counting speakerId as 0. Bits 8, 1048576,
     * 2097152 and 16777216 are not read here. Example: mask 384 (128 + 256) stamps firstSeenAt and
     * lastSeenAt with the current time, while label and category come from the arguments.
     */
    public KnownSpeaker(String label, String category, List centroidEmbedding, int embeddingCount, int sessionCount, String lastSceneId, String lastRoleLabel, boolean needsUserLabel, String sampleAudioPath, long sampleAudioStartMs, long sampleAudioEndMs, String sourceSessionId, String sourceSessionName, int mask) {
        this((mask & 1) != 0 ? CheckedText.randomUuid("toString(...)") : null, (mask & 2) != 0 ? "" : label, (mask & 4) != 0 ? "unknown" : category, centroidEmbedding, (mask & 16) != 0 ? 1 : embeddingCount, (mask & 32) != 0 ? 1 : sessionCount, (mask & 64) != 0 ? "" : null, (mask & 128) != 0 ? System.currentTimeMillis() : 0L, (mask & 256) != 0 ? System.currentTimeMillis() : 0L, (mask & 512) != 0 ? "" : lastSceneId, (mask & 1024) != 0 ? "" : lastRoleLabel, (mask & 2048) != 0 ? EmptyList.INSTANCE : null, (mask & 4096) != 0 ? false : needsUserLabel, (mask & 8192) != 0 ? "" : null, (mask & 16384) != 0 ? "" : null, (32768 & mask) != 0 ? "" : sampleAudioPath, (65536 & mask) != 0 ? 0L : sampleAudioStartMs, (131072 & mask) != 0 ? 0L : sampleAudioEndMs, (262144 & mask) != 0 ? "" : sourceSessionId, (524288 & mask) != 0 ? "" : sourceSessionName, false, false, (4194304 & mask) != 0 ? "" : null, (8388608 & mask) != 0 ? "" : null, 0L, (mask & 33554432) != 0 ? "" : null);
    }

    public KnownSpeaker(String id, String label, String category, List centroidEmbedding, int embeddingCount, int sessionCount, String professionHint, long firstSeenAt, long lastSeenAt, String lastSceneId, String lastRoleLabel, List learnFromNotes, boolean needsUserLabel, String org, String title, String sampleAudioPath, long sampleAudioStartMs, long sampleAudioEndMs, String sourceSessionId, String sourceSessionName, boolean isMe, boolean isConfirmed, String sampleAudioUrl, String speakerSummary, long summaryUpdatedAt, String mergedFrom) {
        // After the checks, every argument is stored unchanged. Counts, times and clip bounds are
        // not compared with each other, so any ordering between them rests with the caller.
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(label, "label");
        Checks.checkNotNullParameter(category, "category");
        Checks.checkNotNullParameter(centroidEmbedding, "centroidEmbedding");
        Checks.checkNotNullParameter(professionHint, "professionHint");
        Checks.checkNotNullParameter(lastSceneId, "lastSceneId");
        Checks.checkNotNullParameter(lastRoleLabel, "lastRoleLabel");
        Checks.checkNotNullParameter(learnFromNotes, "learnFromNotes");
        Checks.checkNotNullParameter(org, "org");
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(sampleAudioPath, "sampleAudioPath");
        Checks.checkNotNullParameter(sourceSessionId, "sourceSessionId");
        Checks.checkNotNullParameter(sourceSessionName, "sourceSessionName");
        Checks.checkNotNullParameter(sampleAudioUrl, "sampleAudioUrl");
        Checks.checkNotNullParameter(speakerSummary, "speakerSummary");
        Checks.checkNotNullParameter(mergedFrom, "mergedFrom");
        this.speakerId = id;
        this.speakerLabel = label;
        this.category = category;
        this.centroidEmbedding = centroidEmbedding;
        this.embeddingCount = embeddingCount;
        this.sessionCount = sessionCount;
        this.professionHint = professionHint;
        this.firstSeenAt = firstSeenAt;
        this.lastSeenAt = lastSeenAt;
        this.lastSceneId = lastSceneId;
        this.lastRoleLabel = lastRoleLabel;
        this.learnFromNotes = learnFromNotes;
        this.needsUserLabel = needsUserLabel;
        this.org = org;
        this.title = title;
        this.sampleAudioPath = sampleAudioPath;
        this.sampleAudioStartMs = sampleAudioStartMs;
        this.sampleAudioEndMs = sampleAudioEndMs;
        this.sourceSessionId = sourceSessionId;
        this.sourceSessionName = sourceSessionName;
        this.isMe = isMe;
        this.isConfirmed = isConfirmed;
        this.sampleAudioUrl = sampleAudioUrl;
        this.speakerSummary = speakerSummary;
        this.summaryUpdatedAt = summaryUpdatedAt;
        this.mergedFrom = mergedFrom;
    }

    // Each set bit in mask takes the value from speaker instead of the argument;
    // id, professionHint, firstSeenAt, learnFromNotes and needsUserLabel have no argument
    public static KnownSpeaker copy(KnownSpeaker speaker, String label, String category, List centroidEmbedding, int embeddingCount, int sessionCount, long lastSeenAt, String lastSceneId, String lastRoleLabel, String org, String title, String sampleAudioPath, long sampleAudioStartMs, long sampleAudioEndMs, String sourceSessionId, String sourceSessionName, boolean isMe, boolean isConfirmed, String sampleAudioUrl, String speakerSummary, long summaryUpdatedAt, String mergedFrom, int mask) {
        // Example: to change only lastSeenAt, pass all 26 bits set except 256, that is 67108863 -
        // 256 = 67108607. Every other field then comes from speaker, and only the lastSeenAt
        // argument is used.
        String id = (mask & 1) != 0 ? speaker.speakerId : null;
        label = (mask & 2) != 0 ? speaker.speakerLabel : label;
        category = (mask & 4) != 0 ? speaker.category : category;
        centroidEmbedding = (mask & 8) != 0 ? speaker.centroidEmbedding : centroidEmbedding;
        embeddingCount = (mask & 16) != 0 ? speaker.embeddingCount : embeddingCount;
        sessionCount = (mask & 32) != 0 ? speaker.sessionCount : sessionCount;
        String professionHint = (mask & 64) != 0 ? speaker.professionHint : null;
        long firstSeenAt = (mask & 128) != 0 ? speaker.firstSeenAt : 0L;
        lastSeenAt = (mask & 256) != 0 ? speaker.lastSeenAt : lastSeenAt;
        lastSceneId = (mask & 512) != 0 ? speaker.lastSceneId : lastSceneId;
        lastRoleLabel = (mask & 1024) != 0 ? speaker.lastRoleLabel : lastRoleLabel;
        List learnFromNotes = (mask & 2048) != 0 ? speaker.learnFromNotes : null;
        boolean needsUserLabel = (mask & 4096) != 0 ? speaker.needsUserLabel : false;
        org = (mask & 8192) != 0 ? speaker.org : org;
        title = (mask & 16384) != 0 ? speaker.title : title;
        sampleAudioPath = (mask & 32768) != 0 ? speaker.sampleAudioPath : sampleAudioPath;
        sampleAudioStartMs = (65536 & mask) != 0 ? speaker.sampleAudioStartMs : sampleAudioStartMs;
        sampleAudioEndMs = (131072 & mask) != 0 ? speaker.sampleAudioEndMs : sampleAudioEndMs;
        sourceSessionId = (262144 & mask) != 0 ? speaker.sourceSessionId : sourceSessionId;
        sourceSessionName = (524288 & mask) != 0 ? speaker.sourceSessionName : sourceSessionName;
        isMe = (mask & 1048576) != 0 ? speaker.isMe : isMe;
        isConfirmed = (2097152 & mask) != 0 ? speaker.isConfirmed : isConfirmed;
        sampleAudioUrl = (4194304 & mask) != 0 ? speaker.sampleAudioUrl : sampleAudioUrl;
        speakerSummary = (mask & 8388608) != 0 ? speaker.speakerSummary : speakerSummary;
        summaryUpdatedAt = (mask & 16777216) != 0 ? speaker.summaryUpdatedAt : summaryUpdatedAt;
        mergedFrom = (mask & 33554432) != 0 ? speaker.mergedFrom : mergedFrom;
        // The checks run on the values chosen above. So a null argument whose bit is set never
        // reaches them, because the speaker's value has replaced it.
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(label, "label");
        Checks.checkNotNullParameter(category, "category");
        Checks.checkNotNullParameter(centroidEmbedding, "centroidEmbedding");
        Checks.checkNotNullParameter(professionHint, "professionHint");
        Checks.checkNotNullParameter(lastSceneId, "lastSceneId");
        Checks.checkNotNullParameter(lastRoleLabel, "lastRoleLabel");
        Checks.checkNotNullParameter(learnFromNotes, "learnFromNotes");
        Checks.checkNotNullParameter(org, "org");
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(sampleAudioPath, "sampleAudioPath");
        Checks.checkNotNullParameter(sourceSessionId, "sourceSessionId");
        Checks.checkNotNullParameter(sourceSessionName, "sourceSessionName");
        Checks.checkNotNullParameter(sampleAudioUrl, "sampleAudioUrl");
        Checks.checkNotNullParameter(speakerSummary, "speakerSummary");
        Checks.checkNotNullParameter(mergedFrom, "mergedFrom");
        return new KnownSpeaker(id, label, category, centroidEmbedding, embeddingCount, sessionCount, professionHint, firstSeenAt, lastSeenAt, lastSceneId, lastRoleLabel, learnFromNotes, needsUserLabel, org, title, sampleAudioPath, sampleAudioStartMs, sampleAudioEndMs, sourceSessionId, sourceSessionName, isMe, isConfirmed, sampleAudioUrl, speakerSummary, summaryUpdatedAt, mergedFrom);
    }

    /**
     * These are plain getters for three public final fields that callers can also read directly.
     */
    public final String getCategory() {
        return this.category;
    }

    public final String getSpeakerId() {
        return this.speakerId;
    }

    public final String getSpeakerLabel() {
        return this.speakerLabel;
    }

    /**
     * Compares every field in declaration order and returns false at the first mismatch. Reference
     * fields, both lists included, go through Checks.areEqual, and primitives through !=. Because
     * the class is final, the instanceof test cannot admit a subclass.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KnownSpeaker)) {
            return false;
        }
        KnownSpeaker knownSpeaker = (KnownSpeaker) other;
        if (!Checks.areEqual(this.speakerId, knownSpeaker.speakerId) || !Checks.areEqual(this.speakerLabel, knownSpeaker.speakerLabel) || !Checks.areEqual(this.category, knownSpeaker.category) || !Checks.areEqual(this.centroidEmbedding, knownSpeaker.centroidEmbedding) || this.embeddingCount != knownSpeaker.embeddingCount || this.sessionCount != knownSpeaker.sessionCount || !Checks.areEqual(this.professionHint, knownSpeaker.professionHint) || this.firstSeenAt != knownSpeaker.firstSeenAt || this.lastSeenAt != knownSpeaker.lastSeenAt || !Checks.areEqual(this.lastSceneId, knownSpeaker.lastSceneId) || !Checks.areEqual(this.lastRoleLabel, knownSpeaker.lastRoleLabel) || !Checks.areEqual(this.learnFromNotes, knownSpeaker.learnFromNotes) || this.needsUserLabel != knownSpeaker.needsUserLabel || !Checks.areEqual(this.org, knownSpeaker.org) || !Checks.areEqual(this.title, knownSpeaker.title) || !Checks.areEqual(this.sampleAudioPath, knownSpeaker.sampleAudioPath) || this.sampleAudioStartMs != knownSpeaker.sampleAudioStartMs || this.sampleAudioEndMs != knownSpeaker.sampleAudioEndMs || !Checks.areEqual(this.sourceSessionId, knownSpeaker.sourceSessionId) || !Checks.areEqual(this.sourceSessionName, knownSpeaker.sourceSessionName) || this.isMe != knownSpeaker.isMe || this.isConfirmed != knownSpeaker.isConfirmed || !Checks.areEqual(this.sampleAudioUrl, knownSpeaker.sampleAudioUrl) || !Checks.areEqual(this.speakerSummary, knownSpeaker.speakerSummary) || this.summaryUpdatedAt != knownSpeaker.summaryUpdatedAt || !Checks.areEqual(this.mergedFrom, knownSpeaker.mergedFrom)) {
            return false;
        }
        return true;
    }

    /**
     * Read this from the inside out. The innermost value is speakerId's hash times 31. Each
     * HashSteps call then takes the next field in declaration order, the running value and the
     * multiplier 31. mergedFrom's hash is added last, at the outermost level. It draws on the same
     * 26 fields that equals compares.
     */
    @Override
    public final int hashCode() {
        return this.mergedFrom.hashCode() + HashSteps.longField(this.summaryUpdatedAt, HashSteps.objectField(this.speakerSummary, HashSteps.objectField(this.sampleAudioUrl, HashSteps.booleanField(this.isConfirmed, HashSteps.booleanField(this.isMe, HashSteps.objectField(this.sourceSessionName, HashSteps.objectField(this.sourceSessionId, HashSteps.longField(this.sampleAudioEndMs, HashSteps.longField(this.sampleAudioStartMs, HashSteps.objectField(this.sampleAudioPath, HashSteps.objectField(this.title, HashSteps.objectField(this.org, HashSteps.booleanField(this.needsUserLabel, HashSteps.listField(this.learnFromNotes, HashSteps.objectField(this.lastRoleLabel, HashSteps.objectField(this.lastSceneId, HashSteps.longField(this.lastSeenAt, HashSteps.longField(this.firstSeenAt, HashSteps.objectField(this.professionHint, HashSteps.intField(this.sessionCount, HashSteps.intField(this.embeddingCount, HashSteps.listField(this.centroidEmbedding, HashSteps.objectField(this.category, HashSteps.objectField(this.speakerLabel, this.speakerId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints id= and label= for speakerId and speakerLabel, so the printed names differ from
        // the field names. Both lists are appended through their own toString.
        StringBuilder sb = new StringBuilder("KnownSpeaker(id=");
        sb.append(this.speakerId);
        sb.append(", label=");
        sb.append(this.speakerLabel);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", centroidEmbedding=");
        sb.append(this.centroidEmbedding);
        sb.append(", embeddingCount=");
        sb.append(this.embeddingCount);
        sb.append(", sessionCount=");
        sb.append(this.sessionCount);
        sb.append(", professionHint=");
        sb.append(this.professionHint);
        sb.append(", firstSeenAt=");
        sb.append(this.firstSeenAt);
        sb.append(", lastSeenAt=");
        sb.append(this.lastSeenAt);
        sb.append(", lastSceneId=");
        sb.append(this.lastSceneId);
        sb.append(", lastRoleLabel=");
        sb.append(this.lastRoleLabel);
        sb.append(", learnFromNotes=");
        sb.append(this.learnFromNotes);
        sb.append(", needsUserLabel=");
        sb.append(this.needsUserLabel);
        sb.append(", org=");
        sb.append(this.org);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", sampleAudioPath=");
        sb.append(this.sampleAudioPath);
        sb.append(", sampleAudioStartMs=");
        sb.append(this.sampleAudioStartMs);
        sb.append(", sampleAudioEndMs=");
        sb.append(this.sampleAudioEndMs);
        sb.append(", sourceSessionId=");
        sb.append(this.sourceSessionId);
        sb.append(", sourceSessionName=");
        sb.append(this.sourceSessionName);
        sb.append(", isMe=");
        sb.append(this.isMe);
        sb.append(", isConfirmed=");
        sb.append(this.isConfirmed);
        sb.append(", sampleAudioUrl=");
        sb.append(this.sampleAudioUrl);
        sb.append(", speakerSummary=");
        sb.append(this.speakerSummary);
        sb.append(", summaryUpdatedAt=");
        sb.append(this.summaryUpdatedAt);
        sb.append(", mergedFrom=");
        // ToStringEnds.endWith receives the builder, the last field and the closing parenthesis,
        // and its result is the returned text.
        return ToStringEnds.endWith(sb, this.mergedFrom, ")");
    }
}
