/*
 * Holds one immutable record of an icon, a title, a description, two gradient colour longs and a
 * version code, with value-based equality. equals and hashCode both use the same six fields, so
 * instances that compare equal also hash equally. toString prints both gradient values in
 * hexadecimal.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.StringSteps;
import intrinsics.Checks;

public final class OnboardingStep {
    public final ImageVector icon;
    public final String title;
    public final String description;
    public final long gradientStart;
    public final long gradientEnd;
    /**
     * The constructor always sets this to 0, whatever arguments it receives. It still takes part
     * in equals, hashCode and toString.
     */
    public final int minVersionCode;

    public OnboardingStep(ImageVector icon, String title, String description, long gradientStart, long gradientEnd) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.minVersionCode = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingStep)) {
            return false;
        }
        OnboardingStep onboardingStep = (OnboardingStep) obj;
        // icon, title and description go through Checks.areEqual. The two gradient longs go
        // are compared as raw colour values, and the version code as a plain int.
        return Checks.areEqual(this.icon, onboardingStep.icon) && Checks.areEqual(this.title, onboardingStep.title) && Checks.areEqual(this.description, onboardingStep.description) && this.gradientStart == onboardingStep.gradientStart && this.gradientEnd == onboardingStep.gradientEnd && this.minVersionCode == onboardingStep.minVersionCode;
    }

    public final int hashCode() {
        // Hashing starts from icon.hashCode() times 31 and threads the running value through title
        // and then description. icon.hashCode() is called directly, so a null icon throws
        // NullPointerException here, whereas equals accepts a null icon.
        int hash = HashSteps.objectField(this.description, HashSteps.objectField(this.title, this.icon.hashCode() * 31, 31), 31);
        // Both gradients continue the chain with multiplier 31. Integer.hashCode returns the int
        // itself, so the final step adds minVersionCode, which is 0 from the constructor,
        // unchanged.
        return Integer.hashCode(this.minVersionCode) + HashSteps.longField(this.gradientEnd, HashSteps.longField(this.gradientStart, hash, 31), 31);
    }

    public final String toString() {
        // Long.toHexString treats the value as unsigned and writes it without leading zeros. For
        // example, 255 becomes "ff", and a negative colour long prints as 16 hex digits.
        String gradientStartText = Long.toHexString(this.gradientStart);
        String gradientEndText = Long.toHexString(this.gradientEnd);
        StringBuilder sb = new StringBuilder("OnboardingStep(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        StringSteps.appendParts(sb, this.description, ", gradientStart=", gradientStartText, ", gradientEnd=");
        return ToStringEnds.endWithInt(sb.append(gradientEndText).append(", minVersionCode="), this.minVersionCode, ")");
    }
}
