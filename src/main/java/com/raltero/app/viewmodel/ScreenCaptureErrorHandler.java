/*
 * Reports a screen-capture failure in two places: a user-visible hint message on
 * VisualAssistantViewModel and an error-level log entry under the view model's log tag.
 */
package com.raltero.app.viewmodel;

import android.util.Log;
import runtime.Checks;

public final class ScreenCaptureErrorHandler {
   public final VisualAssistantViewModel viewModel;

   public ScreenCaptureErrorHandler(VisualAssistantViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public final void reportCaptureError(String message) {
      Checks.checkNotNullParameter(message, "message");
      // The hint shown to the user is the message with a fixed prefix placed before it.
      this.viewModel.getHintMessageState$raltero_app().setValue("截帧错误：" + message);
      Log.e(this.viewModel.getLogTag$raltero_app(), "Screen capture error: " + message);
   }
}
