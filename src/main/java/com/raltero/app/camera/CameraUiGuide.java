/*
 * Holds nine values (five strings, one Set and three Lists) and gives them value semantics.
 * equals, hashCode and toString each go over all nine fields in declaration order. Nothing is
 * checked or copied on construction, so the object reflects whatever state the collections passed
 * in have later.
 */
package com.raltero.app.camera;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CameraUiGuide {
    public final String key;
    public final String brandName;
    /**
     * Set and List are raw types here, so element types are not checked and equality falls back on
     * each collection's own equals.
     */
    public final Set aliases;
    public final List proPath;
    public final List portraitPath;
    public final List nightPath;
    public final String exposureStep;
    public final String zoomStep;
    public final String extraNote;

    /**
     * Each argument is stored by reference with no null check or copy. Later changes to the
     * caller's collections therefore change what equals, hashCode and toString report.
     */
    public CameraUiGuide(String key, String brandName, Set aliases, List proPath, List portraitPath, List nightPath, String exposureStep, String zoomStep, String extraNote) {
        this.key = key;
        this.brandName = brandName;
        this.aliases = aliases;
        this.proPath = proPath;
        this.portraitPath = portraitPath;
        this.nightPath = nightPath;
        this.exposureStep = exposureStep;
        this.zoomStep = zoomStep;
        this.extraNote = extraNote;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraUiGuide)) {
            return false;
        }
        CameraUiGuide cameraUiGuide = (CameraUiGuide) other;
        // Objects.equals counts two nulls as equal. The first field that differs ends the
        // comparison with false.
        if (!Objects.equals(this.key, cameraUiGuide.key)) {
            return false;
        }
        if (!Objects.equals(this.brandName, cameraUiGuide.brandName)) {
            return false;
        }
        if (!Objects.equals(this.aliases, cameraUiGuide.aliases)) {
            return false;
        }
        if (!Objects.equals(this.proPath, cameraUiGuide.proPath)) {
            return false;
        }
        if (!Objects.equals(this.portraitPath, cameraUiGuide.portraitPath)) {
            return false;
        }
        if (!Objects.equals(this.nightPath, cameraUiGuide.nightPath)) {
            return false;
        }
        if (!Objects.equals(this.exposureStep, cameraUiGuide.exposureStep)) {
            return false;
        }
        if (!Objects.equals(this.zoomStep, cameraUiGuide.zoomStep)) {
            return false;
        }
        return Objects.equals(this.extraNote, cameraUiGuide.extraNote);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31. It calls hashCode on each field
        // directly, so a null field throws NullPointerException here.
        return (((((((((((((((this.key.hashCode() * 31) + this.brandName.hashCode()) * 31) + this.aliases.hashCode()) * 31) + this.proPath.hashCode()) * 31) + this.portraitPath.hashCode()) * 31) + this.nightPath.hashCode()) * 31) + this.exposureStep.hashCode()) * 31) + this.zoomStep.hashCode()) * 31) + this.extraNote.hashCode();
    }

    @Override
    public final String toString() {
        // The collections print through their own toString, and a null field prints as "null".
        return "CameraUiGuide(key=" + this.key + ", brandName=" + this.brandName + ", aliases=" + this.aliases + ", proPath=" + this.proPath + ", portraitPath=" + this.portraitPath + ", nightPath=" + this.nightPath + ", exposureStep=" + this.exposureStep + ", zoomStep=" + this.zoomStep + ", extraNote=" + this.extraNote + ")";
    }
}
