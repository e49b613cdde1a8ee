/*
 * Coroutine exception handler that only logs uncaught errors under the tag "SessionViewModel",
 * with the message and stack trace. It does not rethrow them.
 */
package com.raltero.app.viewmodel;

import android.util.Log;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   @Override
   public void handleException(CoroutineContext context, Throwable error) {
      StringBuilder message = new StringBuilder("STT/recording coroutine caught (non-fatal): ");
      message.append(error.getMessage());
      // The throwable is passed as the third argument, so the full stack trace appears in the log
      // along with the message.
      Log.e("SessionViewModel", message.toString(), error);
   }

   /**
    * The key passed to the superclass is what identifies this element inside a coroutine context.
    */
   public CoroutineErrorHandler(CoroutineContext.Key key) {
      super(key);
   }
}
