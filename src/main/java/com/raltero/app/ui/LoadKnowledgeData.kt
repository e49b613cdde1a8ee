/*
 * Suspends while documents load, then loads storage configuration only for admins outside a
 * personal organization.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.KnowledgeBaseManager

/** 加载知识库数据 */
internal suspend fun loadKnowledgeData(orgState: State<OrgMembershipState>) {
    KnowledgeBaseManager.loadDocuments()
    if (!orgState.value.isPersonal && orgState.value.isAdmin) {
        KnowledgeBaseManager.loadStorageConfig()
    }
}
