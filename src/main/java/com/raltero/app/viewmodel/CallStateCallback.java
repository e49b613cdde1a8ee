/*
 * Telephony callback that forwards each call-state change, as an int, straight to
 * SessionViewModel.handleCallState.
 */
package com.raltero.app.viewmodel;

import android.telephony.TelephonyCallback;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
   public final SessionViewModel viewModel;

   public CallStateCallback(SessionViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onCallStateChanged(int state) {
      this.viewModel.handleCallState(state);
   }
}
