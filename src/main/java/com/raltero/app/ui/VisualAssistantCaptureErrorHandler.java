/*
 * Handles a failed photo capture. It logs the exception with its stack trace under the
 * VisualAssistantScreen tag and shows a short toast to the user that carries the same exception
 * message.
 */
package com.raltero.app.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.ImageCaptureException;

import checks.NullChecks;

import com.raltero.app.viewmodel.VisualAssistantViewModel;

public final class VisualAssistantCaptureErrorHandler {
    public final VisualAssistantViewModel viewModel;
    public final Context context;

    public VisualAssistantCaptureErrorHandler(VisualAssistantViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    public final void onCaptureError(ImageCaptureException exc) {
        NullChecks.checkNotNull(exc, "exc");
        Log.e("VisualAssistantScreen", "Capture failed: " + exc.getMessage(), exc);
        // The value 0 is Toast.LENGTH_SHORT. If the exception has no message, string concatenation
        // prints null in both the log line and the toast.
        Toast.makeText(this.context, "拍照失败：" + exc.getMessage(), 0).show();
    }
}
