package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback implements androidx.camera.core.impl.t_2 {
    public final f0_2 owner;
    public boolean available;
    public final String cameraId;

    public CameraAvailabilityCallback(f0_2 owner, String str) {
        this.available = true;
        this.owner = owner;
        this.cameraId = str;
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraAvailable(String str) {
        // The manager reports every camera to this callback, so each id is matched against
        // cameraId first.
        if (!this.cameraId.equals(str)) {
            return;
        }
        this.available = true;
        if (this.owner.d == Camera2CameraImpl$InternalState.PENDING_OPEN) {
            this.owner.I(false);
        }
    }

    @Override // android.hardware.camera2.CameraManager.AvailabilityCallback
    public final void onCameraUnavailable(String str) {
        if (!this.cameraId.equals(str)) {
            return;
        }
        this.available = false;
    }
}
