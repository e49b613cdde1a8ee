/*
 * Value object holding a text summary, three string lists and a list of DeptRanking entries, all
 * empty by default.
 */
package com.raltero.app.data

data class OrgAiAnalysis(
    val summary: String = "",
    val excellentList: List<String> = emptyList(),
    val improvements: List<String> = emptyList(),
    val suggestions: List<String> = emptyList(),
    val departmentRanking: List<DeptRanking> = emptyList()
)
