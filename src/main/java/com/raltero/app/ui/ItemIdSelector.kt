package com.raltero.app.ui

import com.raltero.app.data.PersonalKnowledgeItem

/** 返回条目 ID */
internal val ItemIdSelector: (id: PersonalKnowledgeItem) -> Any = { it.id }
