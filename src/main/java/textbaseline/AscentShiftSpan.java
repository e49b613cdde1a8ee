/*
 * Moves the text baseline by a scaled share of the font ascent, the same way when measuring and
 * when drawing.
 */
package textbaseline;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 基线位移 span：将文字基线按 ascent 的 {@code ascentScale} 倍位移。
 */
public final class AscentShiftSpan extends MetricAffectingSpan {

    public final float ascentScale;

    public AscentShiftSpan(float scale) {
        ascentScale = scale;
    }

    private void updateAscentShift(TextPaint paint) {
        float ascent = paint.ascent();
        // Adds to any earlier shift; ascent is negative, so ceil rounds toward zero, e.g. ascent
        // -21 with scale 0.5 gives -10.5, shifted by -10 (upward).
        paint.baselineShift += (int) (float) Math.ceil(ascent * ascentScale);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        updateAscentShift(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        updateAscentShift(paint);
    }
}
