/*
 * Holds a comment split into scene, composition and next-step text plus a raw string, with
 * equality over all four fields in the style of a Kotlin data class.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AiComment {
    public final String scene;
    public final String composition;
    public final String nextStep;
    public final String raw;

    /**
     * The three parts fail fast on null; raw is stored as given.
     */
    public AiComment(String scene, String composition, String nextStep, String raw) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(composition, "composition");
        Intrinsics.checkNotNullParameter(nextStep, "nextStep");
        this.scene = scene;
        this.composition = composition;
        this.nextStep = nextStep;
        this.raw = raw;
    }

    /**
     * Kotlin isBlank counts empty and whitespace-only text as blank, so a scene of spaces, an
     * empty composition and a tab as nextStep give false; raw is never consulted, so text held
     * only in raw still reports no content.
     */
    public final boolean hasContent() {
        return (StringsKt.isBlank(this.scene) && StringsKt.isBlank(this.composition) && StringsKt.isBlank(this.nextStep)) ? false : true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiComment)) {
            return false;
        }
        AiComment aiComment = (AiComment) obj;
        return Intrinsics.areEqual(this.scene, aiComment.scene) && Intrinsics.areEqual(this.composition, aiComment.composition) && Intrinsics.areEqual(this.nextStep, aiComment.nextStep) && Intrinsics.areEqual(this.raw, aiComment.raw);
    }

    /**
     * Seeds with scene's hash times 31, folds in composition and nextStep through HashSteps, then
     * adds raw's hash last, covering the same fields equals compares.
     */
    public final int hashCode() {
        return this.raw.hashCode() + HashSteps.objectField(this.nextStep, HashSteps.objectField(this.composition, this.scene.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AiComment(scene=");
        sb.append(this.scene);
        sb.append(", composition=");
        sb.append(this.composition);
        sb.append(", nextStep=");
        sb.append(this.nextStep);
        sb.append(", raw=");
        return ToStringEnds.endWith(sb, this.raw, ")");
    }
}
