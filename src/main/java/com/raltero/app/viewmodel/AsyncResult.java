/*
 * Abstract base with no members; Success2 extends it as one result kind.
 */
package com.raltero.app.viewmodel;

public abstract class AsyncResult {
}
