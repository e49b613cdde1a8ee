/*
 * Immutable scene record with value equality over all four fields; two scenes built with the same
 * id and label are equal and hash alike.
 */
package com.raltero.app.viewmodel;

/**
 * A built-in sample scene. The asset paths are not set by the constructor and stay null.
 */
public final class BuiltinScene {
    public final String id;
    public final String label;
    public final String mp3Asset;
    public final String wavAsset;

    public BuiltinScene(String id, String label) {
        this.id = id;
        this.label = label;
        this.mp3Asset = null;
        this.wavAsset = null;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof BuiltinScene)) return false;
        BuiltinScene o = (BuiltinScene) other;
        if (!java.util.Objects.equals(id, o.id)) return false;
        if (!java.util.Objects.equals(label, o.label)) return false;
        if (!java.util.Objects.equals(mp3Asset, o.mp3Asset)) return false;
        if (!java.util.Objects.equals(wavAsset, o.wavAsset)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields with multiplier 31, and null assets add 0; id and label are
        // dereferenced directly, so both must be non-null here. With this constructor the result
        // is 31*(31*(31*id.hashCode()+label.hashCode())), which is 961 times the two-field hash.
        int h = id.hashCode();
        h = 31 * h + label.hashCode();
        h = 31 * h + (mp3Asset != null ? mp3Asset.hashCode() : 0);
        h = 31 * h + (wavAsset != null ? wavAsset.hashCode() : 0);
        return h;
    }

    @Override
    public final java.lang.String toString() {
        return "BuiltinScene" + "(id=" + id + ", label=" + label + ", mp3Asset=" + mp3Asset + ", wavAsset=" + wavAsset + ")";
    }
}
