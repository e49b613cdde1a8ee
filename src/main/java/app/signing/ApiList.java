/*
 * Validates and stores a list of APIs. The list must be non-null and non-empty, and it is stored
 * only when no executor is supplied.
 */
package app.signing;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

public final class ApiList {

    public final List apis;

    public ApiList(List apis, Executor executor) {
        if (apis == null) {
            throw new NullPointerException("APIs must not be null.");
        } else {
            Preconditions.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
            // A non-null executor never reaches the assignment below, so a stored list implies a
            // null executor.
            if (executor != null) {
                Preconditions.checkNotNull(null, "Listener must not be null when listener executor is set.");
                throw null;
            } else {
                this.apis = apis;
            }
        }
    }
}
