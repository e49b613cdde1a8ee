package com.raltero.app.agent.impl

/**
 * 编排 Agent 识别出的用户意图类型
 */

enum class IntentType {
    PREPARE_VISIT,
    REVIEW_MEETING,
    LEARN_SKILL,
    MANAGE_TASK,
    ANALYZE_CUSTOMER,
    GENERAL_HELP,
    /**
     * No intent recognized; OrchestratorResult takes no null intent.
     */
    UNKNOWN
}
