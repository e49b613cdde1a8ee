// Stand-in for the knowledge-graph server that KnowledgeGraphService asks for entities and recall
// (its address and API are not in this project): an empty graph. See README, "Stand-ins".
package com.raltero.app.engine.innovation

/** The graph holds no entities: nothing to extract. */
internal fun KnowledgeGraphService.requestEntities(token: String, maxEntities: Int): List<KnowledgeEntity> =
    emptyList()

/** The graph holds no entities: no target, nothing related, no recall text. */
internal fun KnowledgeGraphService.requestRelatedRecall(
    token: String,
    query: String,
    maxRelated: Int,
    entityType: KnowledgeGraphService.EntityType?
): RelatedRecallResult = RelatedRecallResult(null, emptyList(), emptyList(), "")
