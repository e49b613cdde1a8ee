package com.raltero.app.viewmodel;

import java.util.Objects;

/**
 * One scanned entry with a relevance score and a selection flag. Fields are final, so selection
 * changes go through withSelected.
 */
public final class ScanItem {
    public final String id;
    public final String type;
    public final String name;
    public final String uri;
    public final long size;
    public final long time;
    public final String relevanceLabel;
    public final int relevanceScore;
    public final boolean selected;

    public ScanItem(java.lang.String id, java.lang.String type, java.lang.String name, java.lang.String uri, long size, long time, java.lang.String relevanceLabel, int relevanceScore, boolean selected) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.time = time;
        this.relevanceLabel = relevanceLabel;
        this.relevanceScore = relevanceScore;
        this.selected = selected;
    }

    /** Returns a copy of item with only the selection changed. */
    public static ScanItem withSelected(ScanItem item, boolean selected) {
        // Every other field carries over. Because selected takes part in equals, the result equals
        // item only if the flag was already the same.
        return new ScanItem(item.id, item.type, item.name, item.uri, item.size, item.time, item.relevanceLabel,
                item.relevanceScore, selected);
    }

    @Override
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof ScanItem)) {
            return false;
        }
        ScanItem other = (ScanItem) p0;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(type, other.type)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(uri, other.uri)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (time != other.time) {
            return false;
        }
        if (!Objects.equals(relevanceLabel, other.relevanceLabel)) {
            return false;
        }
        if (relevanceScore != other.relevanceScore) {
            return false;
        }
        // selected is part of equality, so find a toggled item by id rather than by equals.
        return selected == other.selected;
    }

    /**
     * id, type, name, uri and relevanceLabel are dereferenced and must be non-null to hash.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        result = (type.hashCode() + result) * 31;
        result = (name.hashCode() + result) * 31;
        result = (uri.hashCode() + result) * 31;
        // Long.hashCode XORs the high and low halves: a size of 1L << 32 hashes to 1, the same as
        // a size of 1.
        result = (Long.hashCode(size) + result) * 31;
        result = (Long.hashCode(time) + result) * 31;
        result = (relevanceLabel.hashCode() + result) * 31;
        result = (Integer.hashCode(relevanceScore) + result) * 31;
        return Boolean.hashCode(selected) + result;
    }

    @Override
    public final java.lang.String toString() {
        return new StringBuilder("ScanItem(id=").append(id).append(", type=").append(type).append(", name=")
                .append(name).append(", uri=").append(uri).append(", size=").append(size).append(", time=")
                .append(time).append(", relevanceLabel=").append(relevanceLabel).append(", relevanceScore=")
                .append(relevanceScore).append(", selected=").append(selected).append(")").toString();
    }
}
