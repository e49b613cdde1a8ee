/*
 * A Compose disposable-effect result holding an activity. Compose calls dispose when the effect
 * leaves composition or its keys change. dispose then clears window flag 128 on that activity's
 * window, if there is one.
 */
package com.raltero.app.ui;

import android.app.Activity;
import android.view.Window;

public final class KeepScreenOnEffect implements androidx.compose.runtime.DisposableEffectResult {
    public final int variant;
    public final Activity activity;

    /**
     * activity is stored the same way whatever variant is passed. variant is kept only for the
     * switch in dispose.
     */
    public KeepScreenOnEffect(Activity activity, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.activity = activity;
                return;
            } else {
                this.activity = activity;
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public final void dispose() {
        Window window;
        int variant = this.variant;
        Activity activity = this.activity;
        // All three branches (0, 1, and any other value) check for a null activity or window and
        // then clear the same flag. So a missing activity or window turns dispose into a no-op.
        switch (variant) {
            case 0:
                if (activity != null && (window = activity.getWindow()) != null) {
                    window.clearFlags(128);
                    return;
                }
                return;
            case 1:
                if (activity != null && (window = activity.getWindow()) != null) {
                    window.clearFlags(128);
                    return;
                }
                return;
            default:
                if (activity != null && (window = activity.getWindow()) != null) {
                    window.clearFlags(128);
                    return;
                }
                return;
        }
    }
}
