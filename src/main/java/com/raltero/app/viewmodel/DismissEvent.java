/*
 * Field-free TranslateState singleton; callers compare against the one INSTANCE.
 */
package com.raltero.app.viewmodel;

public final class DismissEvent implements TranslateState {
    public static final com.raltero.app.viewmodel.DismissEvent INSTANCE = new DismissEvent();
}
