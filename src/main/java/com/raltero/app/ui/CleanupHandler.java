/*
 * Runs one teardown action, chosen by an integer kind, when the effect it belongs to is disposed.
 * The creator pairs a target with its kind, and dispose casts the target to the type that kind
 * needs: a PDF state holder, one of two view models, a Context whose cache directory is cleared,
 * or a MediaPlayer.
 */
package com.raltero.app.ui;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectResult;

import com.raltero.app.viewmodel.PhotoCoachViewModel;
import com.raltero.app.viewmodel.VisualAssistantViewModel;

import java.io.File;

public final class CleanupHandler implements DisposableEffectResult {
  // Selects the cleanup action; target's type depends on it.
  public final int kind;
  /**
   * Its runtime type must match what kind expects, or dispose throws ClassCastException.
   */
  public final Object target;

  public CleanupHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void dispose() {
      switch (this.kind) {
      case 0: {
          androidx.compose.runtime.e1_2 pdfState = (androidx.compose.runtime.e1_2) this.target;
          // Reads the renderer held in the state; when it is null the q() call is skipped and only
          // the reset below runs.
          com.github.barteksc.pdfviewer.g_2 coursePdfRenderer = CourseCenterScreenKt$CoursePlayScreen$2.invoke$lambda$39$lambda$38$lambda$20(pdfState);
          if (coursePdfRenderer != null) {
            coursePdfRenderer.q();
          }
          // Stores null back into the state, so a second dispose finds no renderer to act on.
          CourseCenterScreenKt$CoursePlayScreen$2.invoke$lambda$39$lambda$38$lambda$21(pdfState, null);
          return;
      }
      case 1:
          ((PhotoCoachViewModel) this.target).release();
          return;
      case 2: {
          // listFiles returns null when the directory can't be read, hence the check; the result
          // of each delete is ignored.
          File[] files = ((Context) this.target).getCacheDir().listFiles(PhotoFileFilter.questionFilter);
          if (files != null) {
              for (File file : files) {
                  file.delete();
              }
          }
          return;
      }
      case 3:
          ((VisualAssistantViewModel) this.target).release();
          return;
      // Any kind other than 0 to 3 treats the target as a MediaPlayer: stop runs only while it
      // plays, reset runs every time, and any exception thrown on the way is swallowed.
      default:
          try {
              if (((MediaPlayer) this.target).isPlaying()) {
                  ((MediaPlayer) this.target).stop();
              }
              ((MediaPlayer) this.target).reset();
          } catch (Exception ignored) {}
          return;
      }
  }
}
