/*
 * Eight singleton UiEvent2 actions; having no fields or equals override, they differ only by
 * identity, so compare against these constants with ==.
 */
package com.raltero.app.viewmodel;

public final class UiAction extends UiEvent2 {
    public static final UiAction load = new UiAction();
    public static final UiAction save = new UiAction();
    public static final UiAction delete = new UiAction();
    public static final UiAction share = new UiAction();
    public static final UiAction refresh = new UiAction();
    public static final UiAction cancel = new UiAction();
    public static final UiAction submit = new UiAction();
    public static final UiAction dismiss = new UiAction();
}
