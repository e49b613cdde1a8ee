/*
 * Two shared Compose snapshot states: a nullable pending flag that starts null and an enabled flag
 * that starts false.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ProcessingFlags {
   public static final MutableState pendingFlag;
   public static final MutableState isEnabled;

   static {
      // One structural-equality policy serves both states, so writing a value equal to the current
      // one is not treated as a change.
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      pendingFlag = SnapshotStateKt.mutableStateOf(null, policy);
      isEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
   }

   /**
    * Returns null until some Boolean is written to pendingFlag.
    */
   public static Boolean getPendingFlag() {
      return (Boolean) pendingFlag.getValue();
   }
}
