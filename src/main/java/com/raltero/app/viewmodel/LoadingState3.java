package com.raltero.app.viewmodel;

public final class LoadingState3 extends UiResult2 {
    /**
     * Single shared instance; equals is not overridden, so comparisons are by identity.
     */
    public static final LoadingState3 INSTANCE = new LoadingState3();

}
