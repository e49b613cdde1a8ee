package com.raltero.app.viewmodel;

public final class ReadyState implements ReportAction {
    /**
     * Single shared instance; equals is not overridden, so comparisons are by identity.
     */
    public static final ReadyState INSTANCE = new ReadyState();

}
