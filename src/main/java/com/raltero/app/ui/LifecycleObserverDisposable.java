package com.raltero.app.ui;

/**
 * Keeps the owner and observer so that dispose can act on them later. Constructor argument order
 * is owner, observer, variant.
 */
public final class LifecycleObserverDisposable implements androidx.compose.runtime.j0_2 {

    public final int variant;

    public final androidx.lifecycle.e0_2 observer;

    public final androidx.lifecycle.h0_2 owner;

    public LifecycleObserverDisposable(androidx.lifecycle.h0_2 owner, androidx.lifecycle.e0_2 observer, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.j0_2
    public final void dispose() {
        // The owner must be non-null by the time dispose runs, since every branch calls owner.h().
        int variant = this.variant;
        androidx.lifecycle.e0_2 observer = this.observer;
        androidx.lifecycle.h0_2 owner = this.owner;
        switch (variant) {
            case 0:
                owner.h().b(observer);
                return;
            default:
                owner.h().b(observer);
                return;
        }
    }
}
