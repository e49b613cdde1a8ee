/*
 * Describes one typed entity: an id, a name, a KnowledgeGraphService.EntityType, text content, the
 * id of the item it came from, and a creation time in epoch milliseconds. The five-argument
 * constructor stamps the current time and delegates to the full one, which passes every reference
 * field through NullChecks.checkNotNull. Since createdAt takes part in equals and hashCode, two
 * entities built from the same strings at different moments are not equal.
 */
package com.raltero.app.engine.innovation;

import checks.NullChecks;

public final class KnowledgeEntity {

    public final String id;
    public final String name;
    public final KnowledgeGraphService.EntityType type;
    public final String content;
    public final String sourceItemId;
    public final long createdAt;

    public KnowledgeEntity(String id, String name, KnowledgeGraphService.EntityType type, String content, String sourceItemId, long createdAt) {
        NullChecks.checkNotNull(id, "id");
        NullChecks.checkNotNull(name, "name");
        NullChecks.checkNotNull(type, "type");
        NullChecks.checkNotNull(content, "content");
        NullChecks.checkNotNull(sourceItemId, "sourceItemId");
        this.id = id;
        this.name = name;
        this.type = type;
        this.content = content;
        this.sourceItemId = sourceItemId;
        this.createdAt = createdAt;
    }

    /**
     * Takes createdAt from System.currentTimeMillis(). Two calls with identical arguments
     * therefore usually produce unequal entities, unless both land in the same millisecond.
     */
    public KnowledgeEntity(String id, String name, KnowledgeGraphService.EntityType type, String content, String sourceItemId) {
        this(id, name, type, content, sourceItemId, System.currentTimeMillis());
    }

    /**
     * All six fields take part, including createdAt. type is compared by reference, because enum
     * constants are single instances.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnowledgeEntity)) {
            return false;
        }
        KnowledgeEntity other = (KnowledgeEntity)obj;
        if (!NullChecks.areEqual(this.id, other.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (!NullChecks.areEqual(this.content, other.content)) {
            return false;
        }
        if (!NullChecks.areEqual(this.sourceItemId, other.sourceItemId)) {
            return false;
        }
        return this.createdAt == other.createdAt;
    }

    /**
     * Uses plain multiply-by-31-and-add steps, calling hashCode directly on the fields checked at
     * construction. Long.hashCode folds the 64-bit time into an int as (int)(v ^ (v >>> 32)), and
     * that value is added last.
     */
    public int hashCode() {
        int i = this.id.hashCode() * 0x1F;
        i = (this.name.hashCode() + i) * 0x1F;
        i = (this.type.hashCode() + i) * 0x1F;
        i = (this.content.hashCode() + i) * 0x1F;
        i = (this.sourceItemId.hashCode() + i) * 0x1F;
        return Long.hashCode(this.createdAt) + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("KnowledgeEntity(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", sourceItemId=");
        builder.append(this.sourceItemId);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(")");
        return builder.toString();
    }
}
