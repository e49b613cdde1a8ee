/*
 * A Compose DisposableEffectResult that detaches an observer from its owner's lifecycle when
 * Compose calls dispose, as it does when the effect leaves composition or its keys change.
 */
package com.raltero.app.ui;

public final class LifecycleObserverDisposable implements androidx.compose.runtime.DisposableEffectResult {

    public final int variant;

    public final androidx.lifecycle.LifecycleObserver observer;

    public final androidx.lifecycle.LifecycleOwner owner;

    /**
     * Stores the three values as given, with no checks; a null owner fails only later, inside
     * dispose.
     */
    public LifecycleObserverDisposable(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.LifecycleObserver observer, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // The owner must be non-null by the time dispose runs, since every branch calls owner.getLifecycle().
        int variant = this.variant;
        androidx.lifecycle.LifecycleObserver observer = this.observer;
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        // Either branch removes the same observer, so dispose behaves the same for every variant
        // value.
        switch (variant) {
            case 0:
                owner.getLifecycle().removeObserver(observer);
                return;
            default:
                owner.getLifecycle().removeObserver(observer);
                return;
        }
    }
}
