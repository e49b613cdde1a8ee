/*
 * Holds the outcome of one recognition: the JSON and plain-text results, notes, a block count, the
 * source and scanned image paths and a list of figures, all in final fields. The constructor
 * checks every reference argument except scannedImagePath with Checks.checkNotNullParameter, so
 * that field alone may be null. equals, hashCode and toString each cover all seven fields, so two
 * instances built from equal values compare equal and hash alike.
 */
package com.raltero.app.viewmodel;

import java.util.List;

import support.Checks;

public final class RecognitionSuccess implements ViewModelMarker {

    public final String jsonResult;

    public final String plainText;

    public final String notes;
    public final int blockCount;

    public final String imagePath;

    /**
     * Not null-checked by the constructor, unlike the other reference fields.
     */
    public final String scannedImagePath;

    /**
     * A raw List, checked for null and then stored as the very list passed in, so later changes to
     * that list show through this object.
     */
    public final List figures;

    /**
     * blockCount comes first here, while the fields, equals and toString place it fourth.
     */
    public RecognitionSuccess(int blockCount, String jsonResult, String plainText, String notes, String imagePath, String scannedImagePath, List figures) {
        Checks.checkNotNullParameter(jsonResult, "jsonResult");
        Checks.checkNotNullParameter(plainText, "plainText");
        Checks.checkNotNullParameter(notes, "notes");
        Checks.checkNotNullParameter(imagePath, "imagePath");
        Checks.checkNotNullParameter(figures, "figures");
        this.jsonResult = jsonResult;
        this.plainText = plainText;
        this.notes = notes;
        this.blockCount = blockCount;
        this.imagePath = imagePath;
        this.scannedImagePath = scannedImagePath;
        this.figures = figures;
    }

    public final String getNotes() {
        return this.notes;
    }

    @Override
    public final int hashCode() {
        // Chains HashSteps over the fields in the same order that equals compares them, starting
        // from jsonResult's hash times 31 and adding the figures hash last; a new field must be
        // added here and in equals together.
        return this.figures.hashCode() + com.raltero.app.util.HashSteps.objectField(this.scannedImagePath, com.raltero.app.util.HashSteps.objectField(this.imagePath, com.raltero.app.util.HashSteps.intField(this.blockCount, com.raltero.app.util.HashSteps.objectField(this.notes, com.raltero.app.util.HashSteps.objectField(this.plainText, this.jsonResult.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecognitionSuccess)) {
            return false;
        }
        RecognitionSuccess recognitionSuccess = (RecognitionSuccess) obj;
        // Each field is compared in turn and the first mismatch returns false; blockCount alone is
        // compared with != as a primitive.
        if (!Checks.areEqual(this.jsonResult, recognitionSuccess.jsonResult)) {
            return false;
        }
        if (!Checks.areEqual(this.plainText, recognitionSuccess.plainText)) {
            return false;
        }
        if (!Checks.areEqual(this.notes, recognitionSuccess.notes)) {
            return false;
        }
        if (this.blockCount != recognitionSuccess.blockCount) {
            return false;
        }
        if (!Checks.areEqual(this.imagePath, recognitionSuccess.imagePath)) {
            return false;
        }
        if (!Checks.areEqual(this.scannedImagePath, recognitionSuccess.scannedImagePath)) {
            return false;
        }
        return Checks.areEqual(this.figures, recognitionSuccess.figures);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is "Success", not the class name, so logged output reads Success(...).
        sb.append("Success(jsonResult=");
        sb.append(this.jsonResult);
        sb.append(", plainText=");
        sb.append(this.plainText);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", blockCount=");
        sb.append(this.blockCount);
        sb.append(", imagePath=");
        sb.append(this.imagePath);
        sb.append(", scannedImagePath=");
        sb.append(this.scannedImagePath);
        sb.append(", figures=");
        // ToStringEnds appends the figures list and the closing parenthesis and returns the
        // finished string.
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.figures, ")");
    }
}
