package com.raltero.app.agent;

import androidx.camera.camera2.internal.n_2;

/**
 * One recorded activity with its time. Equality includes timestamp, so the same activity recorded
 * at two different times gives two distinct items.
 */
public final class ActivityItem {

    public final String id;

    public final String type;

    public final String title;

    public final String description;

    public final long timestamp;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityItem)) {
            return false;
        }
        ActivityItem activityItem = (ActivityItem) other;
        return b7.a.g(this.id, activityItem.id) && b7.a.g(this.type, activityItem.type) && b7.a.g(this.title, activityItem.title) && b7.a.g(this.description, activityItem.description) && this.timestamp == activityItem.timestamp;
    }

    @Override
    public final int hashCode() {
        // id has hashCode called directly, so it must be non-null for hashing. The timestamp is
        // added last.
        return Long.hashCode(this.timestamp) + n_2.f(this.description, n_2.f(this.title, n_2.f(this.type, this.id.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityItem(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", timestamp=");
        return ai.onnxruntime.a.o(sb, this.timestamp, ")");
    }

    /**
     * timestamp is stored as given, with no unit conversion, and equality compares it exactly.
     */
    public ActivityItem(String id, String type, String title, String description, long timestamp) {
        b7.a.o(id, "id");
        b7.a.o(title, "title");
        b7.a.o(description, "description");
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.timestamp = timestamp;
    }
}
