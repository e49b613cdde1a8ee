package com.raltero.app.engine.innovation

/**
 * 课件知识卡片服务：从 AI 课件分析中提取卡片（extractCardsFromContent）、沉淀到知识库
 * （sedimentCoursewareResult）、取待复习卡片（getReviewCards），三者都是它的扩展函数。
 */
object CoursewareCardService
