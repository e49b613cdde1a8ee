/*
 * Bundles the outcome of a recall around one KnowledgeEntity: the target, the entities related to
 * it, the EntityRelation links, and a context string. The two lists go through
 * NullChecks.checkNotNull, while the target and the context are stored unchecked. hashCode maps a
 * null target or context to 0, so results without them can still be hashed.
 */
package com.raltero.app.engine.innovation;

import checks.NullChecks;

import java.util.List;

public final class RelatedRecallResult {

    public final KnowledgeEntity targetEntity;
    public final List<KnowledgeEntity> relatedEntities;
    public final List<EntityRelation> relations;
    public final String recallContext;

    public RelatedRecallResult(KnowledgeEntity targetEntity, List<KnowledgeEntity> relatedEntities, List<EntityRelation> relations, String recallContext) {
        NullChecks.checkNotNull(relatedEntities, "relatedEntities");
        NullChecks.checkNotNull(relations, "relations");
        this.targetEntity = targetEntity;
        this.relatedEntities = relatedEntities;
        this.relations = relations;
        this.recallContext = recallContext;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedRecallResult)) {
            return false;
        }
        RelatedRecallResult other = (RelatedRecallResult)obj;
        if (!NullChecks.areEqual(this.targetEntity, other.targetEntity)) {
            return false;
        }
        if (!NullChecks.areEqual(this.relatedEntities, other.relatedEntities)) {
            return false;
        }
        if (!NullChecks.areEqual(this.relations, other.relations)) {
            return false;
        }
        return NullChecks.areEqual(this.recallContext, other.recallContext);
    }

    /**
     * Computes the same 31-based fold as the other result types, written as one nested expression:
     * ((h(target)*31 + h(related))*31 + h(relations))*31 + h(context), using 0 for a null target
     * or context. For example, a null target, two empty lists (hash 1 each) and a null context
     * give ((0*31+1)*31+1)*31+0 = 992.
     */
    public int hashCode() {
        KnowledgeEntity entity = this.targetEntity;
        return (this.recallContext == null ? 0 : this.recallContext.hashCode()) + (this.relations.hashCode() + (this.relatedEntities.hashCode() + (entity == null ? 0 : entity.hashCode()) * 0x1F) * 0x1F) * 0x1F;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RelatedRecallResult(targetEntity=");
        builder.append(this.targetEntity);
        builder.append(", relatedEntities=");
        builder.append(this.relatedEntities);
        builder.append(", relations=");
        builder.append(this.relations);
        builder.append(", recallContext=");
        builder.append(this.recallContext);
        builder.append(")");
        return builder.toString();
    }
}
