/*
 * Abstract base class with no members. LoadingState and SuccessState extend it as the possible UI
 * result states.
 */
package com.raltero.app.viewmodel;

public abstract class UiResult {
}
