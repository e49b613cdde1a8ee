/*
 * Holds a cancellable coroutine continuation in a final field so other code can reach it and
 * resume or cancel it later.
 */
package com.raltero.app.viewmodel;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationHolder {
   public final CancellableContinuation continuation;

   public ContinuationHolder(CancellableContinuationImpl continuation) {
      this.continuation = continuation;
   }
}
