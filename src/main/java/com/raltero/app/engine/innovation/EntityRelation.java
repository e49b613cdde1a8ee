/*
 * Represents a typed, weighted link from one entity id to another, with a description, using
 * KnowledgeGraphService.RelationType for its kind. Both ids, the type and the description pass
 * through NullChecks.checkNotNull on construction, and hashCode then calls hashCode on them
 * directly. weight is a free double that takes part in equality and hashing like the other fields.
 */
package com.raltero.app.engine.innovation;

import checks.NullChecks;

public final class EntityRelation {

    public final String sourceId;
    public final String targetId;
    public final KnowledgeGraphService.RelationType relationType;
    public final double weight;
    public final String description;

    /**
     * The weight is not range-checked, so any double, including negatives or NaN, is stored
     * exactly as given.
     */
    public EntityRelation(String sourceId, String targetId, KnowledgeGraphService.RelationType relationType, double weight, String description) {
        NullChecks.checkNotNull(sourceId, "sourceId");
        NullChecks.checkNotNull(targetId, "targetId");
        NullChecks.checkNotNull(relationType, "relationType");
        NullChecks.checkNotNull(description, "description");
        this.sourceId = sourceId;
        this.targetId = targetId;
        this.relationType = relationType;
        this.weight = weight;
        this.description = description;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntityRelation)) {
            return false;
        }
        EntityRelation other = (EntityRelation)obj;
        if (!NullChecks.areEqual(this.sourceId, other.sourceId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.targetId, other.targetId)) {
            return false;
        }
        // Enum constants are single instances, so a reference comparison is enough for
        // relationType.
        if (this.relationType != other.relationType) {
            return false;
        }
        // Double.compare counts two NaN weights as equal and treats 0.0 and -0.0 as different.
        // This matches Double.hashCode below, so equal relations always hash alike.
        if (Double.compare(this.weight, other.weight) != 0) {
            return false;
        }
        return NullChecks.areEqual(this.description, other.description);
    }

    /**
     * Each field's hash is added to the running value, which is then multiplied by 31; description
     * is added last with no multiply. For example, hashes 1 then 2 for the first two fields give
     * 1*31 = 31, then (2+31)*31 = 1023.
     */
    public int hashCode() {
        int i = this.sourceId.hashCode() * 0x1F;
        i = (this.targetId.hashCode() + i) * 0x1F;
        // The enum hash is added and the sum scaled by 31, the same step as for the other fields.
        i = (this.relationType.hashCode() + i) * 0x1F;
        i = (Double.hashCode(this.weight) + i) * 0x1F;
        return this.description.hashCode() + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EntityRelation(sourceId=");
        builder.append(this.sourceId);
        builder.append(", targetId=");
        builder.append(this.targetId);
        builder.append(", relationType=");
        builder.append(this.relationType);
        builder.append(", weight=");
        builder.append(this.weight);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(")");
        return builder.toString();
    }
}
