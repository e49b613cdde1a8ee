/*
 * Holds an immutable scene command: a scene id, name and mode, plus customer profile, visit
 * purpose and methodology fields that the one constructor sets to empty strings. equals and
 * hashCode cover all six fields, so two commands match exactly when every field matches, and
 * toString prints them in declaration order.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class Command {

    public final String sceneId;
    public final String sceneName;
    public final String mode;
    public final String customerProfile;
    public final String visitPurpose;
    public final String methodology;

    /**
     * No argument sets customerProfile, visitPurpose or methodology, so two commands built with
     * the same id, name and mode are equal and hash alike.
     */
    public Command(String sceneId, String sceneName, String mode) {
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.mode = mode;
        this.customerProfile = "";
        this.visitPurpose = "";
        this.methodology = "";
    }

    /**
     * Compares the fields in declaration order with Intrinsics.areEqual, which accepts nulls; any
     * object that is not a Command, null included, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Command)) {
            return false;
        }
        Command other = (Command) obj;
        if (!Intrinsics.areEqual(this.sceneId, other.sceneId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sceneName, other.sceneName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, other.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerProfile, other.customerProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitPurpose, other.visitPurpose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methodology, other.methodology)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with sceneId's hash times 31, passes the running value through HashSteps for each
        // middle field and adds methodology's hash last; sceneId.hashCode() is called directly, so
        // sceneId must be non-null here even though equals tolerates null.
        return this.methodology.hashCode() + com.raltero.app.util.HashSteps.objectField(this.visitPurpose, com.raltero.app.util.HashSteps.objectField(this.customerProfile, com.raltero.app.util.HashSteps.objectField(this.mode, com.raltero.app.util.HashSteps.objectField(this.sceneName, this.sceneId.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Command(sceneId=");
        sb.append(this.sceneId);
        sb.append(", sceneName=");
        sb.append(this.sceneName);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", customerProfile=");
        sb.append(this.customerProfile);
        sb.append(", visitPurpose=");
        sb.append(this.visitPurpose);
        sb.append(", methodology=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.methodology, ")");
    }
}
