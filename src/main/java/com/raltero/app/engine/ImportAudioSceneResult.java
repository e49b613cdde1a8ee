/*
 * Immutable result of importing an audio scene: a scene id and name, a map from speaker number to
 * role, and a second untyped roles map. One constructor requires all four values non-null. The
 * other fills defaults for the arguments selected by bits of a mask and then delegates to it, so
 * the non-null checks apply to both paths.
 */
package com.raltero.app.engine;

import java.util.Map;

import textcomparison.Checks;

public final class ImportAudioSceneResult {
    public final String sceneId;
    public final String sceneName;
    /**
     * Typed as Integer-to-String, but the constructor accepts a raw Map, so the element types are
     * not checked when the map is stored.
     */
    public final Map<Integer, String> speakerRoles;
    /**
     * Raw Map with no declared key or value types.
     */
    public final Map roles;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportAudioSceneResult)) {
            return false;
        }
        ImportAudioSceneResult result = (ImportAudioSceneResult) other;
        return Checks.areEqual(this.sceneId, result.sceneId) && Checks.areEqual(this.sceneName, result.sceneName) && Checks.areEqual(this.speakerRoles, result.speakerRoles) && Checks.areEqual(this.roles, result.roles);
    }

    public final Map getRoles() {
        return this.roles;
    }

    public final String getSceneId() {
        return this.sceneId;
    }

    public final String getSceneName() {
        return this.sceneName;
    }

    public final Map<Integer, String> getSpeakerRoles() {
        return this.speakerRoles;
    }

    @Override
    public final int hashCode() {
        // Seeds with sceneId.hashCode() * 31, then folds in sceneName and speakerRoles with
        // multiplier 31, and adds roles.hashCode() last.
        return this.roles.hashCode() + com.raltero.app.util.HashSteps.mapField(this.speakerRoles, com.raltero.app.util.HashSteps.objectField(this.sceneName, this.sceneId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ImportAudioSceneResult(sceneId=" + this.sceneId + ", sceneName=" + this.sceneName + ", speakerRoles=" + this.speakerRoles + ", roles=" + this.roles + ")";
    }

    /**
     * All four parameters are null-checked before assignment. The maps are kept by reference.
     */
    public ImportAudioSceneResult(String sceneId, String sceneName, Map speakerRoles, Map roles) {
        Checks.checkParameterNotNull(sceneId, "sceneId");
        Checks.checkParameterNotNull(sceneName, "sceneName");
        Checks.checkParameterNotNull(speakerRoles, "speakerRoles");
        Checks.checkParameterNotNull(roles, "roles");
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.speakerRoles = speakerRoles;
        this.roles = roles;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public ImportAudioSceneResult(String sceneId, String sceneName, Map speakerRoles, Map roles, int mask) {
        // Defaults are sceneId "other", sceneName "通用沟通", and maps from emptyMap(). For example,
        // mask 12 (4|8) keeps both names and replaces both maps.
        this((mask & 1) != 0 ? "other" : sceneId, (mask & 2) != 0 ? "通用沟通" : sceneName, (mask & 4) != 0 ? kotlin.collections.MapsKt.emptyMap() : speakerRoles, (mask & 8) != 0 ? kotlin.collections.MapsKt.emptyMap() : roles);
    }
}
