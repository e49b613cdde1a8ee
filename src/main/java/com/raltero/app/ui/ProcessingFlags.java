package com.raltero.app.ui;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.e3_2;

import com.google.android.gms.internal.mlkit_vision_common.ta_2;

public abstract class ProcessingFlags {
   public static final ParcelableSnapshotMutableState pendingFlag;
   public static final ParcelableSnapshotMutableState isEnabled;

   static {
      // pendingFlag starts from null and isEnabled from FALSE, under one shared policy.
      e3_2 policy = e3_2.a_2;
      pendingFlag = ta_2.A(null, policy);
      isEnabled = ta_2.A(Boolean.FALSE, policy);
   }

   public static Boolean getPendingFlag() {
      // The cast accepts null, so unboxing the result can throw.
      return (Boolean) pendingFlag.getValue();
   }
}
