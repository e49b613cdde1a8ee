package app.signing;

import com.google.android.gms.internal.mlkit_vision_common.z_2;

import java.util.List;
import java.util.concurrent.Executor;

public final class ApiList {

    public final List apis;

    public ApiList(List apis, Executor executor) {
        if (apis == null) {
            throw new NullPointerException("APIs must not be null.");
        } else {
            z_2.a("APIs must not be empty.", !apis.isEmpty());
            // A non-null executor always fails here, because throw null raises a
            // NullPointerException.
            if (executor != null) {
                z_2.f(null, "Listener must not be null when listener executor is set.");
                throw null;
            } else {
                this.apis = apis;
            }
        }
    }
}
