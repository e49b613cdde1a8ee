package com.raltero.app.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import runtime.Checks;

public final class SpeakerInfo {
    public final int id;
    public final List allEmbeddings;
    public final List anchorEmbeddings;
    public final float[] anchorCentroid;
    /**
     * role is the only mutable field and may be null. It is part of equals and hashCode, so
     * changing it while the object is a hash key makes the entry impossible to find.
     */
    public String role;
    public final boolean createdByDirect;

    /**
     * This short form sets role to null and createdByDirect to true.
     */
    public SpeakerInfo(int id, ArrayList allEmbeddings, ArrayList anchorEmbeddings, float[] anchorCentroid) {
        this(id, allEmbeddings, anchorEmbeddings, anchorCentroid, (String) null, true);
    }

    /**
     * Only anchorCentroid is null-checked. Both lists are stored as passed, and hashCode throws if
     * either is null.
     */
    public SpeakerInfo(int id, ArrayList allEmbeddings, ArrayList anchorEmbeddings, float[] anchorCentroid, String role, boolean createdByDirect) {
        Checks.checkNotNullParameter(anchorCentroid, "anchorCentroid");
        this.id = id;
        this.allEmbeddings = allEmbeddings;
        this.anchorEmbeddings = anchorEmbeddings;
        this.anchorCentroid = anchorCentroid;
        this.role = role;
        this.createdByDirect = createdByDirect;
    }

    /**
     * These getters return the stored list and array themselves, so callers' changes alter this
     * object and its hash.
     */
    public final List getAllEmbeddings() {
        return this.allEmbeddings;
    }

    public final float[] getAnchorCentroid() {
        return this.anchorCentroid;
    }

    public final List getAnchorEmbeddings() {
        return this.anchorEmbeddings;
    }

    public final boolean isCreatedByDirect() {
        return this.createdByDirect;
    }

    public final int getId() {
        return this.id;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof SpeakerInfo)) return false; SpeakerInfo other = (SpeakerInfo)o; if (id != other.id) return false; if (!Checks.areEqual(allEmbeddings, other.allEmbeddings)) return false; if (!Checks.areEqual(anchorEmbeddings, other.anchorEmbeddings)) return false; if (!Checks.areEqual(anchorCentroid, other.anchorCentroid)) return false; if (!Checks.areEqual(role, other.role)) return false; if (createdByDirect != other.createdByDirect) return false; return true; }
    public final String getRole() {
        return this.role;
    }

    @Override public int hashCode() { int result = Integer.hashCode(id); result = result * 31 + allEmbeddings.hashCode(); result = result * 31 + anchorEmbeddings.hashCode(); result = result * 31 + java.util.Arrays.hashCode(anchorCentroid); result = result * 31 + (role == null ? 0 : role.hashCode()); result = result * 31 + Boolean.hashCode(createdByDirect); return result; }
    @Override public String toString() { return "SpeakerInfo(id=" + id + ", allEmbeddings=" + allEmbeddings + ", anchorEmbeddings=" + anchorEmbeddings + ", anchorCentroid=" + Arrays.toString(anchorCentroid) + ", role=" + role + ", createdByDirect=" + createdByDirect + ")"; }
}
