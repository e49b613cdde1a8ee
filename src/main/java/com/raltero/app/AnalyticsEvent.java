/*
 * Immutable record of one analytics event: its name, a parameter map, a user-property map and a
 * millisecond timestamp, with equality, hashing and text form covering all four fields.
 */
package com.raltero.app;

import com.raltero.app.util.HashSteps;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    public final String event;
    public final Map params;
    public final Map userProps;
    public final long timestamp;

    /**
     * Stores both maps as given; AnalyticsTracker passes a copy of its user properties, so each
     * event keeps a snapshot.
     */
    public AnalyticsEvent(String event, Map params, HashMap userProps, long timestamp) {
        this.event = event;
        this.params = params;
        this.userProps = userProps;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsEvent)) {
            return false;
        }
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) obj;
        if (!Intrinsics.areEqual(this.event, analyticsEvent.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, analyticsEvent.params)) {
            return false;
        }
        return Intrinsics.areEqual(this.userProps, analyticsEvent.userProps) && this.timestamp == analyticsEvent.timestamp;
    }

    public final int hashCode() {
        // Combines the event hash, then params and userProps through HashSteps with factor 31,
        // then adds the timestamp hash; a null event throws NullPointerException here.
        return Long.hashCode(this.timestamp) + HashSteps.mapField(this.userProps, HashSteps.mapField(this.params, this.event.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "AnalyticsEvent(event=" + this.event + ", params=" + this.params + ", userProps=" + this.userProps + ", timestamp=" + this.timestamp + ")";
    }
}
