/*
 * Holds one immutable set of 41 double, int and boolean tuning values, with value-based equals,
 * hashCode and toString; nothing here reads or checks the values. The constructor, equals,
 * hashCode and toString all visit the fields in the same declaration order. A new field must
 * therefore be added in all five places, or instances that differ only in that field will compare
 * and hash alike. Doubles are compared and hashed by their bit patterns, which keeps equals and
 * hashCode consistent with each other.
 */
package com.raltero.app.util;

public final class DocScanTuning {
    /**
     * The first seven fields are doubles passed in positions 1 to 7. Because they share one type,
     * swapping two of them at a call site compiles, and neither the constructor nor equals can
     * notice.
     */
    public final double marginRatio;
    public final double minAreaRatio;
    public final double fbMinAreaRatio;
    public final double fbRatioMin;
    public final double fbRatioMax;
    public final double angleMin;
    public final double angleMax;
    /**
     * Five booleans, in positions 8 to 12, come directly after angleMax; passing them in a
     * different order still compiles.
     */
    public final boolean useBlackFrame;
    public final boolean useBrightRect;
    public final boolean useAdaptive;
    public final boolean useCanny;
    public final boolean useHough;
    /**
     * From here on, doubles and ints come in short runs. An int argument placed in a neighbouring
     * double slot still compiles through int-to-double widening; only the reverse is rejected by
     * the compiler.
     */
    public final double blackThresh;
    public final int blackCloseK;
    public final int blackOpenK;
    public final double blackMinAreaRatio;
    public final double blackEdgeDarkThresh;
    public final int brightBlur;
    public final int brightMorphK;
    public final double brightMinRatio;
    /**
     * The sixth boolean, at position 21, sits apart from the first five switches in the argument
     * list.
     */
    public final boolean useScreenRect;
    public final int screenBlur;
    public final int screenMorphK;
    public final int screenPct;
    public final double screenMinRatio;
    public final double screenRatioMax;
    public final double screenAspectMin;
    public final double screenAspectMax;
    public final boolean useAspectInfer;
    public final double screenAspectTarget;
    public final double aspectInferTol;
    /**
     * The last ten fields, positions 32 to 41, are all ints. Integer.hashCode returns the value
     * itself, so these feed their raw values into hashCode.
     */
    public final int preBlur;
    public final int adaptiveBlockSize;
    public final int adaptiveC;
    public final int adaptiveMorphK;
    public final int adaptiveDilateK;
    public final int cannyLow;
    public final int cannyHigh;
    public final int houghThresh;
    public final int houghMinLen;
    public final int houghMaxGap;

    /**
     * Stores each argument unchanged in the field of the same name, with no range, sign or
     * ordering check. With 41 positional parameters, the argument types are the only guard against
     * misordered values.
     */
    public DocScanTuning(double marginRatio, double minAreaRatio, double fbMinAreaRatio, double fbRatioMin, double fbRatioMax, double angleMin,
            double angleMax, boolean useBlackFrame, boolean useBrightRect, boolean useAdaptive, boolean useCanny, boolean useHough,
            double blackThresh, int blackCloseK, int blackOpenK, double blackMinAreaRatio, double blackEdgeDarkThresh, int brightBlur, int brightMorphK, double brightMinRatio,
            boolean useScreenRect, int screenBlur, int screenMorphK, int screenPct, double screenMinRatio, double screenRatioMax, double screenAspectMin, double screenAspectMax,
            boolean useAspectInfer, double screenAspectTarget, double aspectInferTol, int preBlur, int adaptiveBlockSize, int adaptiveC, int adaptiveMorphK, int adaptiveDilateK,
            int cannyLow, int cannyHigh, int houghThresh, int houghMinLen, int houghMaxGap) {
        // Assignments follow parameter order one to one. Renaming a field must also update its
        // toString label, which is a literal string.
        this.marginRatio = marginRatio;
        this.minAreaRatio = minAreaRatio;
        this.fbMinAreaRatio = fbMinAreaRatio;
        this.fbRatioMin = fbRatioMin;
        this.fbRatioMax = fbRatioMax;
        this.angleMin = angleMin;
        this.angleMax = angleMax;
        this.useBlackFrame = useBlackFrame;
        this.useBrightRect = useBrightRect;
        this.useAdaptive = useAdaptive;
        this.useCanny = useCanny;
        this.useHough = useHough;
        this.blackThresh = blackThresh;
        this.blackCloseK = blackCloseK;
        this.blackOpenK = blackOpenK;
        this.blackMinAreaRatio = blackMinAreaRatio;
        this.blackEdgeDarkThresh = blackEdgeDarkThresh;
        this.brightBlur = brightBlur;
        this.brightMorphK = brightMorphK;
        this.brightMinRatio = brightMinRatio;
        this.useScreenRect = useScreenRect;
        this.screenBlur = screenBlur;
        this.screenMorphK = screenMorphK;
        this.screenPct = screenPct;
        this.screenMinRatio = screenMinRatio;
        this.screenRatioMax = screenRatioMax;
        this.screenAspectMin = screenAspectMin;
        this.screenAspectMax = screenAspectMax;
        this.useAspectInfer = useAspectInfer;
        this.screenAspectTarget = screenAspectTarget;
        this.aspectInferTol = aspectInferTol;
        this.preBlur = preBlur;
        this.adaptiveBlockSize = adaptiveBlockSize;
        this.adaptiveC = adaptiveC;
        this.adaptiveMorphK = adaptiveMorphK;
        this.adaptiveDilateK = adaptiveDilateK;
        this.cannyLow = cannyLow;
        this.cannyHigh = cannyHigh;
        this.houghThresh = houghThresh;
        this.houghMinLen = houghMinLen;
        this.houghMaxGap = houghMaxGap;
    }

    /**
     * Reference equality returns before any field is read.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this check accepts only DocScanTuning itself and equals stays
        // symmetric.
        if (!(obj instanceof DocScanTuning)) {
            return false;
        }
        DocScanTuning docScanTuning = (DocScanTuning) obj;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Double.hashCode. The && chain stops at the first field that differs, in
        // declaration order.
        return Double.compare(this.marginRatio, docScanTuning.marginRatio) == 0 && Double.compare(this.minAreaRatio, docScanTuning.minAreaRatio) == 0 && Double.compare(this.fbMinAreaRatio, docScanTuning.fbMinAreaRatio) == 0 && Double.compare(this.fbRatioMin, docScanTuning.fbRatioMin) == 0 && Double.compare(this.fbRatioMax, docScanTuning.fbRatioMax) == 0 && Double.compare(this.angleMin, docScanTuning.angleMin) == 0 && Double.compare(this.angleMax, docScanTuning.angleMax) == 0 && this.useBlackFrame == docScanTuning.useBlackFrame && this.useBrightRect == docScanTuning.useBrightRect && this.useAdaptive == docScanTuning.useAdaptive && this.useCanny == docScanTuning.useCanny && this.useHough == docScanTuning.useHough && Double.compare(this.blackThresh, docScanTuning.blackThresh) == 0 && this.blackCloseK == docScanTuning.blackCloseK && this.blackOpenK == docScanTuning.blackOpenK && Double.compare(this.blackMinAreaRatio, docScanTuning.blackMinAreaRatio) == 0 && Double.compare(this.blackEdgeDarkThresh, docScanTuning.blackEdgeDarkThresh) == 0 && this.brightBlur == docScanTuning.brightBlur && this.brightMorphK == docScanTuning.brightMorphK && Double.compare(this.brightMinRatio, docScanTuning.brightMinRatio) == 0 && this.useScreenRect == docScanTuning.useScreenRect && this.screenBlur == docScanTuning.screenBlur && this.screenMorphK == docScanTuning.screenMorphK && this.screenPct == docScanTuning.screenPct && Double.compare(this.screenMinRatio, docScanTuning.screenMinRatio) == 0 && Double.compare(this.screenRatioMax, docScanTuning.screenRatioMax) == 0 && Double.compare(this.screenAspectMin, docScanTuning.screenAspectMin) == 0 && Double.compare(this.screenAspectMax, docScanTuning.screenAspectMax) == 0 && this.useAspectInfer == docScanTuning.useAspectInfer && Double.compare(this.screenAspectTarget, docScanTuning.screenAspectTarget) == 0 && Double.compare(this.aspectInferTol, docScanTuning.aspectInferTol) == 0 && this.preBlur == docScanTuning.preBlur && this.adaptiveBlockSize == docScanTuning.adaptiveBlockSize && this.adaptiveC == docScanTuning.adaptiveC && this.adaptiveMorphK == docScanTuning.adaptiveMorphK && this.adaptiveDilateK == docScanTuning.adaptiveDilateK && this.cannyLow == docScanTuning.cannyLow && this.cannyHigh == docScanTuning.cannyHigh && this.houghThresh == docScanTuning.houghThresh && this.houghMinLen == docScanTuning.houghMinLen && this.houghMaxGap == docScanTuning.houghMaxGap;
    }

    public int hashCode() {
        // Builds a base-31 polynomial over the 41 field hashes with no starting seed. Each step
        // adds the next hash and multiplies by 31, so the first field ends up weighted by 31^40.
        // With only two int fields, 2 and 5, the result would be 2*31+5 = 67. Products overflow
        // and wrap in int arithmetic, which does not affect consistency.
        int result = Double.hashCode(this.marginRatio) * 31;
        result = (result + Double.hashCode(this.minAreaRatio)) * 31;
        result = (result + Double.hashCode(this.fbMinAreaRatio)) * 31;
        result = (result + Double.hashCode(this.fbRatioMin)) * 31;
        result = (result + Double.hashCode(this.fbRatioMax)) * 31;
        result = (result + Double.hashCode(this.angleMin)) * 31;
        result = (result + Double.hashCode(this.angleMax)) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false. Flipping one flag therefore
        // shifts the result by 6 times that field's power of 31, modulo int wrap.
        result = (result + Boolean.hashCode(this.useBlackFrame)) * 31;
        result = (result + Boolean.hashCode(this.useBrightRect)) * 31;
        result = (result + Boolean.hashCode(this.useAdaptive)) * 31;
        result = (result + Boolean.hashCode(this.useCanny)) * 31;
        result = (result + Boolean.hashCode(this.useHough)) * 31;
        // Double.hashCode gives 0 for 0.0 but Integer.MIN_VALUE for -0.0, so the two zeros hash
        // apart, just as equals tells them apart.
        result = (result + Double.hashCode(this.blackThresh)) * 31;
        result = (result + Integer.hashCode(this.blackCloseK)) * 31;
        result = (result + Integer.hashCode(this.blackOpenK)) * 31;
        result = (result + Double.hashCode(this.blackMinAreaRatio)) * 31;
        result = (result + Double.hashCode(this.blackEdgeDarkThresh)) * 31;
        result = (result + Integer.hashCode(this.brightBlur)) * 31;
        result = (result + Integer.hashCode(this.brightMorphK)) * 31;
        result = (result + Double.hashCode(this.brightMinRatio)) * 31;
        result = (result + Boolean.hashCode(this.useScreenRect)) * 31;
        result = (result + Integer.hashCode(this.screenBlur)) * 31;
        result = (result + Integer.hashCode(this.screenMorphK)) * 31;
        result = (result + Integer.hashCode(this.screenPct)) * 31;
        result = (result + Double.hashCode(this.screenMinRatio)) * 31;
        result = (result + Double.hashCode(this.screenRatioMax)) * 31;
        result = (result + Double.hashCode(this.screenAspectMin)) * 31;
        result = (result + Double.hashCode(this.screenAspectMax)) * 31;
        result = (result + Boolean.hashCode(this.useAspectInfer)) * 31;
        result = (result + Double.hashCode(this.screenAspectTarget)) * 31;
        result = (result + Double.hashCode(this.aspectInferTol)) * 31;
        result = (result + Integer.hashCode(this.preBlur)) * 31;
        result = (result + Integer.hashCode(this.adaptiveBlockSize)) * 31;
        result = (result + Integer.hashCode(this.adaptiveC)) * 31;
        result = (result + Integer.hashCode(this.adaptiveMorphK)) * 31;
        result = (result + Integer.hashCode(this.adaptiveDilateK)) * 31;
        result = (result + Integer.hashCode(this.cannyLow)) * 31;
        result = (result + Integer.hashCode(this.cannyHigh)) * 31;
        result = (result + Integer.hashCode(this.houghThresh)) * 31;
        result = (result + Integer.hashCode(this.houghMinLen)) * 31;
        // The last field is added without a further multiply, which closes the polynomial.
        return result + Integer.hashCode(this.houghMaxGap);
    }

    /**
     * Prints every field as name=value in declaration order, with doubles formatted by
     * Double.toString: 0.05 shows as 0.05 and 1e-7 as 1.0E-7.
     */
    public String toString() {
        return "DocScanTuning(marginRatio=" + this.marginRatio + ", minAreaRatio=" + this.minAreaRatio + ", fbMinAreaRatio=" + this.fbMinAreaRatio + ", fbRatioMin=" + this.fbRatioMin + ", fbRatioMax=" + this.fbRatioMax + ", angleMin=" + this.angleMin + ", angleMax=" + this.angleMax + ", useBlackFrame=" + this.useBlackFrame + ", useBrightRect=" + this.useBrightRect + ", useAdaptive=" + this.useAdaptive + ", useCanny=" + this.useCanny + ", useHough=" + this.useHough + ", blackThresh=" + this.blackThresh + ", blackCloseK=" + this.blackCloseK + ", blackOpenK=" + this.blackOpenK + ", blackMinAreaRatio=" + this.blackMinAreaRatio + ", blackEdgeDarkThresh=" + this.blackEdgeDarkThresh + ", brightBlur=" + this.brightBlur + ", brightMorphK=" + this.brightMorphK + ", brightMinRatio=" + this.brightMinRatio + ", useScreenRect=" + this.useScreenRect + ", screenBlur=" + this.screenBlur + ", screenMorphK=" + this.screenMorphK + ", screenPct=" + this.screenPct + ", screenMinRatio=" + this.screenMinRatio + ", screenRatioMax=" + this.screenRatioMax + ", screenAspectMin=" + this.screenAspectMin + ", screenAspectMax=" + this.screenAspectMax + ", useAspectInfer=" + this.useAspectInfer + ", screenAspectTarget=" + this.screenAspectTarget + ", aspectInferTol=" + this.aspectInferTol + ", preBlur=" + this.preBlur + ", adaptiveBlockSize=" + this.adaptiveBlockSize + ", adaptiveC=" + this.adaptiveC + ", adaptiveMorphK=" + this.adaptiveMorphK + ", adaptiveDilateK=" + this.adaptiveDilateK + ", cannyLow=" + this.cannyLow + ", cannyHigh=" + this.cannyHigh + ", houghThresh=" + this.houghThresh + ", houghMinLen=" + this.houghMinLen + ", houghMaxGap=" + this.houghMaxGap + ")";
    }
}
