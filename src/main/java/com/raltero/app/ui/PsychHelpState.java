/*
 * Holds one immutable snapshot of fourteen values: ten references (strings and two raw lists) and
 * four boolean flags. No snapshot is changed after construction; callers build a new one through
 * copy, choosing per field with a bit mask whether to keep the old value or take the passed one.
 * The constructor checks every reference field for non-null, so equals, hashCode and toString then
 * use them without further guards. Value equality covers all fourteen fields.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;
import com.raltero.app.util.ToStringEnds;
import java.util.ArrayList;
import java.util.List;
import textcomparison.NullChecks;

public final class PsychHelpState {
    public final String input;
    public final String avatarInfo;
    /**
     * This is a raw List stored by reference, because the constructor keeps the caller's list
     * object. Later changes to that list show up in this snapshot and in its equals and hashCode.
     */
    public final List messages;
    public final boolean loading;
    public final String error;
    public final String lastAnalysis;
    public final boolean savingKb;
    public final String hotline;
    /**
     * This is also a raw List kept by reference, and copy accepts a replacement for it only as an
     * ArrayList.
     */
    public final List profiles;
    public final String currentProfileId;
    public final String currentProfileName;
    public final boolean profileLoading;
    public final boolean showNewProfileDialog;
    public final String deletingProfileId;

    /**
     * Checks each of the ten reference parameters by name before assigning anything. The four
     * booleans need no check.
     */
    public PsychHelpState(String input, String avatarInfo, List messages, boolean loading, String error, String lastAnalysis, boolean savingKb, String hotline, List profiles, String currentProfileId, String currentProfileName, boolean profileLoading, boolean showNewProfileDialog, String deletingProfileId) {
        NullChecks.checkNotNullParameter(input, "input");
        NullChecks.checkNotNullParameter(avatarInfo, "avatarInfo");
        NullChecks.checkNotNullParameter(messages, "messages");
        NullChecks.checkNotNullParameter(error, "error");
        NullChecks.checkNotNullParameter(lastAnalysis, "lastAnalysis");
        NullChecks.checkNotNullParameter(hotline, "hotline");
        NullChecks.checkNotNullParameter(profiles, "profiles");
        NullChecks.checkNotNullParameter(currentProfileId, "currentProfileId");
        NullChecks.checkNotNullParameter(currentProfileName, "currentProfileName");
        NullChecks.checkNotNullParameter(deletingProfileId, "deletingProfileId");
        this.input = input;
        this.avatarInfo = avatarInfo;
        this.messages = messages;
        this.loading = loading;
        this.error = error;
        this.lastAnalysis = lastAnalysis;
        this.savingKb = savingKb;
        this.hotline = hotline;
        this.profiles = profiles;
        this.currentProfileId = currentProfileId;
        this.currentProfileName = currentProfileName;
        this.profileLoading = profileLoading;
        this.showNewProfileDialog = showNewProfileDialog;
        this.deletingProfileId = deletingProfileId;
    }

    // Each set bit in mask keeps the corresponding field of the given state instead of the passed value.
    public static PsychHelpState copy(PsychHelpState state, String input, String avatarInfo, List messages, boolean loading, String error, String lastAnalysis, boolean savingKb, String hotline, ArrayList profiles, String currentProfileId, String currentProfileName, boolean profileLoading, boolean showNewProfileDialog, String deletingProfileId, int mask) {
        // Bit values follow field declaration order, from 1 for input up to 8192 for
        // deletingProfileId. So mask 16383 keeps every field and yields a snapshot equal to state,
        // while 16375 (16383 without bit 8) changes only loading to the passed value. Arguments
        // for kept fields are never read.
        String newInput = (mask & 1) != 0 ? state.input : input;
        String newAvatarInfo = (mask & 2) != 0 ? state.avatarInfo : avatarInfo;
        List newMessages = (mask & 4) != 0 ? state.messages : messages;
        boolean newLoading = (mask & 8) != 0 ? state.loading : loading;
        String newError = (mask & 16) != 0 ? state.error : error;
        String newLastAnalysis = (mask & 32) != 0 ? state.lastAnalysis : lastAnalysis;
        boolean newSavingKb = (mask & 64) != 0 ? state.savingKb : savingKb;
        String newHotline = (mask & 128) != 0 ? state.hotline : hotline;
        // The profiles argument is typed ArrayList but widens to List here. When bit 256 is set,
        // the same list object held by state is reused.
        List newProfiles = (mask & 256) != 0 ? state.profiles : profiles;
        String newCurrentProfileId = (mask & 512) != 0 ? state.currentProfileId : currentProfileId;
        String newCurrentProfileName = (mask & 1024) != 0 ? state.currentProfileName : currentProfileName;
        boolean newProfileLoading = (mask & 2048) != 0 ? state.profileLoading : profileLoading;
        boolean newShowNewProfileDialog = (mask & 4096) != 0 ? state.showNewProfileDialog : showNewProfileDialog;
        String newDeletingProfileId = (mask & 8192) != 0 ? state.deletingProfileId : deletingProfileId;
        // Dereferences state so that a null state fails with NullPointerException here even when
        // mask is 0, in which case no field of state was read above.
        state.getClass();
        // Checks the values actually chosen, not the raw arguments, under the same field names the
        // constructor uses. A null argument whose mask bit is set never reaches these checks.
        NullChecks.checkNotNullParameter(newInput, "input");
        NullChecks.checkNotNullParameter(newAvatarInfo, "avatarInfo");
        NullChecks.checkNotNullParameter(newMessages, "messages");
        NullChecks.checkNotNullParameter(newError, "error");
        NullChecks.checkNotNullParameter(newLastAnalysis, "lastAnalysis");
        NullChecks.checkNotNullParameter(newHotline, "hotline");
        NullChecks.checkNotNullParameter(newProfiles, "profiles");
        NullChecks.checkNotNullParameter(newCurrentProfileId, "currentProfileId");
        NullChecks.checkNotNullParameter(newCurrentProfileName, "currentProfileName");
        NullChecks.checkNotNullParameter(newDeletingProfileId, "deletingProfileId");
        return new PsychHelpState(newInput, newAvatarInfo, newMessages, newLoading, newError, newLastAnalysis, newSavingKb, newHotline, newProfiles, newCurrentProfileId, newCurrentProfileName, newProfileLoading, newShowNewProfileDialog, newDeletingProfileId);
    }

    /**
     * Compares all fourteen fields in declaration order, the four flags with == and the rest
     * through NullChecks.areEqual. The && chain stops at the first difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PsychHelpState)) {
            return false;
        }
        PsychHelpState psychHelpState = (PsychHelpState) obj;
        return NullChecks.areEqual(this.input, psychHelpState.input) && NullChecks.areEqual(this.avatarInfo, psychHelpState.avatarInfo) && NullChecks.areEqual(this.messages, psychHelpState.messages) && this.loading == psychHelpState.loading && NullChecks.areEqual(this.error, psychHelpState.error) && NullChecks.areEqual(this.lastAnalysis, psychHelpState.lastAnalysis) && this.savingKb == psychHelpState.savingKb && NullChecks.areEqual(this.hotline, psychHelpState.hotline) && NullChecks.areEqual(this.profiles, psychHelpState.profiles) && NullChecks.areEqual(this.currentProfileId, psychHelpState.currentProfileId) && NullChecks.areEqual(this.currentProfileName, psychHelpState.currentProfileName) && this.profileLoading == psychHelpState.profileLoading && this.showNewProfileDialog == psychHelpState.showNewProfileDialog && NullChecks.areEqual(this.deletingProfileId, psychHelpState.deletingProfileId);
    }

    public final int hashCode() {
        // Starts from input.hashCode() times 31 and folds in each later field in declaration order
        // with multiplier 31 through HashSteps, picking listField, booleanField or objectField by
        // field kind. The hash of deletingProfileId is added last without a multiplier.
        // Dereferencing input and deletingProfileId directly relies on the constructor's non-null
        // checks. Because the two lists are held by reference, mutating one after the snapshot is
        // placed in a hash set changes its hash.
        return this.deletingProfileId.hashCode() + HashSteps.booleanField(this.showNewProfileDialog, HashSteps.booleanField(this.profileLoading, HashSteps.objectField(this.currentProfileName, HashSteps.objectField(this.currentProfileId, HashSteps.listField(this.profiles, HashSteps.objectField(this.hotline, HashSteps.booleanField(this.savingKb, HashSteps.objectField(this.lastAnalysis, HashSteps.objectField(this.error, HashSteps.booleanField(this.loading, HashSteps.listField(this.messages, HashSteps.objectField(this.avatarInfo, this.input.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // The output is labelled UiState, and both lists are printed through their own toString,
        // so a long messages list makes this string long.
        StringBuilder sb = new StringBuilder("UiState(input=");
        sb.append(this.input);
        sb.append(", avatarInfo=");
        sb.append(this.avatarInfo);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", lastAnalysis=");
        sb.append(this.lastAnalysis);
        sb.append(", savingKb=");
        sb.append(this.savingKb);
        sb.append(", hotline=");
        sb.append(this.hotline);
        sb.append(", profiles=");
        sb.append(this.profiles);
        sb.append(", currentProfileId=");
        sb.append(this.currentProfileId);
        sb.append(", currentProfileName=");
        sb.append(this.currentProfileName);
        sb.append(", profileLoading=");
        sb.append(this.profileLoading);
        sb.append(", showNewProfileDialog=");
        sb.append(this.showNewProfileDialog);
        sb.append(", deletingProfileId=");
        return ToStringEnds.endWith(sb, this.deletingProfileId, ")");
    }
}
