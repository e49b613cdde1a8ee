/*
 * Scene name paired with an editable flag, with equality on both fields.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

public final class SceneInfo {
    public final boolean editable;
    public final String scene;

    public SceneInfo(String scene) {
        NullChecks.checkNotNullParameter(scene, "scene");
        this.scene = scene;
        // No constructor takes editable, so every instance has it set to true and equality in
        // practice turns on scene alone.
        this.editable = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneInfo)) {
            return false;
        }
        SceneInfo other = (SceneInfo) o;
        if (!NullChecks.areEqual(this.scene, other.scene)) {
            return false;
        }
        return this.editable == other.editable;
    }

    @Override
    public final int hashCode() {
        // Hash combines scene with Boolean.hashCode(true), which is 1231 for every instance.
        return ((this.scene.hashCode() * 31) + Boolean.hashCode(this.editable));
    }

    @Override
    public final String toString() {
        return "SceneInfo(scene=" + this.scene + ", editable=" + this.editable + ')';
    }
}
