/*
 * Builds the preset subject list for grades 1 to 12 and merges it into the database. Every subject
 * gets two rows, one per volume, and rows that already exist keep their stored edition. Rows
 * already in the database whose ids are not in the preset list are left untouched.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.SyncSubject

class SubjectPresetSeeder {

    suspend fun initPresetSubjectsStatic(db: AppDatabase) {
        // 各年级共有的基础科目
        val base = listOf(
            Triple("chinese", "语文", "📚"),
            Triple("math", "数学", "🔢"),
            Triple("english", "英语", "🔤"),
        )
        val physics = Triple("physics", "物理", "⚛️")
        val chemistry = Triple("chemistry", "化学", "🧪")
        val biology = Triple("biology", "生物", "🧬")
        val politics = Triple("politics", "政治", "📋")
        val history = Triple("history", "历史", "📜")
        val geography = Triple("geography", "地理", "🌍")

        // Grades 1–6 get the 3 base subjects. Grade 7 gets 7, grade 8 gets 8 with physics, and
        // grade 9 gets 9 with chemistry. Grades 10–12 get all 9.
        fun subjectsForGrade(grade: Int): List<Triple<String, String, String>> {
            val list = base.toMutableList()
            when (grade) {
                // 七至九年级：八年级起加物理，九年级起加化学，另加生物、政治、历史、地理
                in 7..9 -> { if (grade >= 8) list.add(physics); if (grade >= 9) list.add(chemistry); list.add(biology); list.add(politics); list.add(history); list.add(geography) }
                // 十至十二年级：全部科目
                in 10..12 -> { list.addAll(listOf(physics, chemistry, biology, politics, history, geography)) }
                else -> {}
            }
            return list
        }

        val desired = mutableListOf<SyncSubject>()
        for (grade in 1..12) {
            subjectsForGrade(grade).forEachIndexed { idx, (key, name, icon) ->
                val baseSortOrder = idx * 2
                desired.add(SyncSubject("subj_${grade}_${key}_s1", grade, name, key, icon, baseSortOrder, 1))
                desired.add(SyncSubject("subj_${grade}_${key}_s2", grade, name, key, icon, baseSortOrder + 1, 2))
            }
        }

        // ── 智能合并（防止上下册版本记忆被重置）──────────────────────
        // 已存在的科目：保留原有的 edition，其余字段用新数据
        // 全新的科目：使用默认 edition
        val existing = db.syncSubjectDao().getAllSubjectsSync()
        // Existing rows are matched only by exact id, such as subj_8_physics_s1.
        val existingById = existing.associateBy { it.id }

        val toInsert = mutableListOf<SyncSubject>()
        val toKeepEdition = mutableListOf<SyncSubject>()

        for (subj in desired) {
            val old = existingById[subj.id]
            if (old != null) {
                // 已存在 → 保留版本记忆，用新数据覆盖其余字段
                toKeepEdition.add(subj.copy(edition = old.edition))
            } else {
                // 新科目 → 用默认值
                toInsert.add(subj)
            }
        }

        // 先插入新科目
        if (toInsert.isNotEmpty()) {
            db.syncSubjectDao().insertAll(toInsert)
        }
        // 再写入已有科目（保留 edition）
        for (subj in toKeepEdition) {
            // Kept subjects are written one at a time through the same insertAll used for new
            // rows.
            db.syncSubjectDao().insertAll(listOf(subj))
        }

        Log.i("SyncLearnVM", "预置学科数据完成：${toInsert.size}新增 + ${toKeepEdition.size}保留（版本记忆不重置）")
    }
}
