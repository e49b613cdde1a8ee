/*
 * Holds a quick upload's outcome as an immutable value: four non-null strings (plain text,
 * summary, image path, scanned image path) and an uploadedToKb flag, tagged with ViewModelMarker.
 * copy derives a new value that differs only in the flag, and equals, hashCode and toString cover
 * all five fields.
 */
package com.raltero.app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class QuickUploadSuccess implements ViewModelMarker {

    public final String plainText;
    public final String summary;
    public final String imagePath;
    public final String scannedImagePath;
    public final boolean uploadedToKb;

    public QuickUploadSuccess(String plainText, String summary, String imagePath, String scannedImagePath, boolean uploadedToKb) {
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(scannedImagePath, "scannedImagePath");
        this.plainText = plainText;
        this.summary = summary;
        this.imagePath = imagePath;
        this.scannedImagePath = scannedImagePath;
        this.uploadedToKb = uploadedToKb;
    }

    /**
     * Carries over all four strings from source and replaces only uploadedToKb, for example
     * turning a result with uploadedToKb false into one with true.
     */
    public static QuickUploadSuccess copy(QuickUploadSuccess source, boolean uploadedToKb) {
        String plainText = source.plainText;
        String summary = source.summary;
        String imagePath = source.imagePath;
        String scannedImagePath = source.scannedImagePath;
        Intrinsics.checkNotNullParameter(plainText, "plainText");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(scannedImagePath, "scannedImagePath");
        return new QuickUploadSuccess(plainText, summary, imagePath, scannedImagePath, uploadedToKb);
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        QuickUploadSuccess other;
        // The labeled block decides the outcome: the same reference skips it, and a full field
        // match breaks out of it, both reaching result = true; a different type or any unequal
        // field falls through to return false.
        matched: {
            if (this != o) {
                if (o instanceof QuickUploadSuccess) {
                    other = (QuickUploadSuccess) o;
                    if (Intrinsics.areEqual(this.plainText, other.plainText) && Intrinsics.areEqual(this.summary, other.summary) && Intrinsics.areEqual(this.imagePath, other.imagePath) && Intrinsics.areEqual(this.scannedImagePath, other.scannedImagePath) && this.uploadedToKb == other.uploadedToKb) {
                        break matched;
                    }
                }
                result = false;
                return result;
            }
        }
        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Fields are dereferenced without null checks because the constructor rejects null
        // strings; the boolean goes through Boolean.hashCode, 1231 for true and 1237 for false.
        int hash = this.plainText.hashCode() * 31 + this.summary.hashCode();
        hash = hash * 31 + this.imagePath.hashCode();
        hash = hash * 31 + this.scannedImagePath.hashCode();
        hash = hash * 31 + Boolean.hashCode(this.uploadedToKb);
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("QuickUploadSuccess(plainText=");
        builder.append(this.plainText);
        builder.append(", summary=");
        builder.append(this.summary);
        builder.append(", imagePath=");
        builder.append(this.imagePath);
        builder.append(", scannedImagePath=");
        builder.append(this.scannedImagePath);
        builder.append(", uploadedToKb=");
        // The flag value and the closing parenthesis are added by endWithBoolean instead of the
        // builder above.
        return com.raltero.app.util.ToStringEnds.endWithBoolean(builder, this.uploadedToKb, ")");
    }

}
