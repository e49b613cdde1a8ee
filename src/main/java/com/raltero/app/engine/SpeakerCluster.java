package com.raltero.app.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import runtime.Checks;

public final class SpeakerCluster {
    public final int id;
    public final List allEmbeddings;
    public final List anchorEmbeddings;
    public final float[] anchorCentroid;
    public final boolean createdByDirect;

    /**
     * This constructor always sets createdByDirect to true. None of the arguments is null-checked,
     * and hashCode throws if either list is null.
     */
    public SpeakerCluster(int id, ArrayList allEmbeddings, ArrayList anchorEmbeddings, float[] anchorCentroid) {
        this.id = id;
        this.allEmbeddings = allEmbeddings;
        this.anchorEmbeddings = anchorEmbeddings;
        this.anchorCentroid = anchorCentroid;
        // No constructor can produce a cluster whose createdByDirect is false.
        this.createdByDirect = true;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof SpeakerCluster)) return false; SpeakerCluster other = (SpeakerCluster)o; if (id != other.id) return false; if (!Checks.areEqual(allEmbeddings, other.allEmbeddings)) return false; if (!Checks.areEqual(anchorEmbeddings, other.anchorEmbeddings)) return false; if (!Checks.areEqual(anchorCentroid, other.anchorCentroid)) return false; if (createdByDirect != other.createdByDirect) return false; return true; }
    @Override public int hashCode() { int result = Integer.hashCode(id); result = result * 31 + allEmbeddings.hashCode(); result = result * 31 + anchorEmbeddings.hashCode(); result = result * 31 + java.util.Arrays.hashCode(anchorCentroid); result = result * 31 + Boolean.hashCode(createdByDirect); return result; }
    @Override public String toString() { return "SpeakerCluster(id=" + id + ", allEmbeddings=" + allEmbeddings + ", anchorEmbeddings=" + anchorEmbeddings + ", anchorCentroid=" + Arrays.toString(anchorCentroid) + ", createdByDirect=" + createdByDirect + ")"; }
}
