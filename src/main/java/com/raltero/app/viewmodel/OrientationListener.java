/*
 * Sensor listener that turns rotation-vector readings into a roll angle for PhotoCoachViewModel.
 * When the roll changes enough, it stores the new value in the view model's rollAngle state and
 * rebuilds the plan. The rotation matrix and orientation arrays belong to the view model and are
 * overwritten on every event.
 */
package com.raltero.app.viewmodel;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import runtime.Checks;

public final class OrientationListener implements SensorEventListener {
   public final PhotoCoachViewModel viewModel;

   public OrientationListener(PhotoCoachViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   @Override
   public void onSensorChanged(SensorEvent e) {
      Checks.checkNotNullParameter(e, "e");
      // The view model's rotationMatrix buffer is reused as scratch space, so its contents are
      // replaced on each event.
      SensorManager.getRotationMatrixFromVector(this.viewModel.rotationMatrix, e.values);
      SensorManager.getOrientation(this.viewModel.rotationMatrix, this.viewModel.orientationAngles);
      // SensorManager.getOrientation puts roll in index 2, in radians; this converts it to
      // degrees.
      float roll = (float)Math.toDegrees((double)this.viewModel.orientationAngles[2]);
      // Only react to roll changes larger than half a degree
      if (Math.abs(roll - ((Number)this.viewModel.rollAngle.getValue()).floatValue()) > 0.5F) {
         // For example, a stored roll of 10.0 and a new reading of 10.4 leaves the state
         // unchanged, while 10.6 passes the threshold. The new value is stored before rebuildPlan
         // runs, so the rebuild reads the updated roll.
         this.viewModel.rollAngle.setValue(roll);
         this.viewModel.rebuildPlan();
      }
   }
}
