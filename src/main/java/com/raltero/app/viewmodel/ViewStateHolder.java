/*
 * UiResult subtype with no fields; Instance is its one shared object.
 */
package com.raltero.app.viewmodel;

public final class ViewStateHolder extends UiResult {

    public static final ViewStateHolder Instance = new ViewStateHolder();
}
