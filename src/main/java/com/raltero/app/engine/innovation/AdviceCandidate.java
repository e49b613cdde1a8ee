/*
 * Holds one piece of advice as an immutable value of seven public final fields, six strings and an
 * int priority, all set once by the constructor. equals, hashCode and toString cover the same
 * seven fields in declaration order, so two candidates built from equal arguments compare equal
 * and hash alike.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;
import checks.NullChecks;

public final class AdviceCandidate {

    public final String title;
    public final String why;
    public final String action;
    public final String parentScript;
    public final String checkCriteria;
    public final int priority;
    public final String theoryTag;

    /**
     * Parameter order puts priority first, while equals, hashCode and toString treat it as the
     * sixth field, after checkCriteria.
     */
    public AdviceCandidate(int priority, String title, String why, String action, String parentScript, String checkCriteria, String theoryTag) {
        this.title = title;
        this.why = why;
        this.action = action;
        this.parentScript = parentScript;
        this.checkCriteria = checkCriteria;
        this.priority = priority;
        this.theoryTag = theoryTag;
    }

    /**
     * Walks the fields in declaration order and returns false at the first mismatch. The strings
     * go through NullChecks.areEqual, and priority is compared as a plain int.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdviceCandidate)) {
            return false;
        }
        AdviceCandidate other = (AdviceCandidate)obj;
        if (!NullChecks.areEqual(this.title, other.title)) {
            return false;
        }
        if (!NullChecks.areEqual(this.why, other.why)) {
            return false;
        }
        if (!NullChecks.areEqual(this.action, other.action)) {
            return false;
        }
        if (!NullChecks.areEqual(this.parentScript, other.parentScript)) {
            return false;
        }
        if (!NullChecks.areEqual(this.checkCriteria, other.checkCriteria)) {
            return false;
        }
        if (this.priority != other.priority) {
            return false;
        }
        return NullChecks.areEqual(this.theoryTag, other.theoryTag);
    }

    /**
     * Builds a 31-based fold in the same order as equals. The title's hash times 31 seeds it, and
     * HashSteps folds in each middle field with multiplier 31. theoryTag's hash is then added
     * without a further multiply, so swapping two calls changes every hash value.
     */
    public int hashCode() {
        int i = this.title.hashCode() * 0x1F;
        i = HashSteps.objectField(this.why, i, 0x1F);
        i = HashSteps.objectField(this.action, i, 0x1F);
        i = HashSteps.objectField(this.parentScript, i, 0x1F);
        i = HashSteps.objectField(this.checkCriteria, i, 0x1F);
        i = HashSteps.intField(this.priority, i, 0x1F);
        return this.theoryTag.hashCode() + i;
    }

    /**
     * Yields text of the form AdviceCandidate(title=..., why=..., ..., theoryTag=...). The last
     * field and the closing parenthesis are handed to ToStringEnds.endWith, which returns the
     * finished string.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("AdviceCandidate(title=");
        builder.append(this.title);
        builder.append(", why=");
        builder.append(this.why);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", parentScript=");
        builder.append(this.parentScript);
        builder.append(", checkCriteria=");
        builder.append(this.checkCriteria);
        builder.append(", priority=");
        builder.append(this.priority);
        builder.append(", theoryTag=");
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.theoryTag, ")");
    }
}
