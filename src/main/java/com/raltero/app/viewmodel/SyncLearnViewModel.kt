/*
 * Keeps the grade, semester and edition as StateFlows, seeded from and saved back to private
 * shared preferences. It also publishes the subject list for the current grade and semester.
 * Collectors on grade and semester reload subjects on every change. loadSubjects seeds preset
 * subjects into an empty table, reads the matching rows on the IO dispatcher, and merges general
 * rows in when a non-general edition is chosen. Every load checks that grade, semester and edition
 * are still current before publishing, so an older load finishing late cannot overwrite a newer
 * list.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.SyncSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SyncLearnViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Throws ClassCastException unless the Application is RalteRoApp.
     */
    private val database = (app as RalteRoApp).database
    private val prefs = app.getSharedPreferences("sync_learn_prefs", Context.MODE_PRIVATE)

    // ── 状态 ──
    private val _grade           = MutableStateFlow(prefs.getInt("last_grade", 7))
    val grade: StateFlow<Int>    = _grade.asStateFlow()
    private val _semester        = MutableStateFlow(prefs.getInt("last_semester", 1))
    val semester: StateFlow<Int> = _semester.asStateFlow()

    private val _selectedSubject = MutableStateFlow<SyncSubject?>(null)
    val selectedSubject: StateFlow<SyncSubject?> = _selectedSubject.asStateFlow()
    private val subjectId = prefs.getString("last_subject_id", "") ?: ""

    init {
        prefs.getString("last_chapter_id", "")
        prefs.getString("last_kp_id", "")
    }

    /**
     * The value "tongyong" is the general edition; loadSubjects queries by edition only when a
     * different value is set.
     */
    private val _edition = MutableStateFlow(prefs.getString("last_edition", "tongyong") ?: "tongyong")
    val edition: StateFlow<String> = _edition.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    // 年级：1-12
    val grades = listOf(1,2,3,4,5,6,7,8,9,10,11,12)

    /**
     * Example: 3 gives "小学3年级", 10 gives "高一", and 0 or 13 fall through to the plain "${g}年级"
     * form.
     */
    fun gradeName(g: Int) = when (g) {
        in 1..6  -> "小学${g}年级"
        7        -> "初一"
        8        -> "初二"
        9        -> "初三"
        10       -> "高一"
        11       -> "高二"
        12       -> "高三"
        else     -> "${g}年级"
    }

    // ── 科目数据流：根据年级+学期过滤 ──
    private val _subjects = MutableStateFlow<List<SyncSubject>>(emptyList())
    val subjects: StateFlow<List<SyncSubject>> = _subjects.asStateFlow()

    init {
        // 初始化科目列表并观察年级/学期变化
        viewModelScope.launch {
            // A StateFlow emits its current value on collection, so each collector loads once at
            // start. Equal values are not re-emitted, so choosing the same grade again does not
            // reload.
            _grade.collect { g ->
                loadSubjects(g, _semester.value)
                prefs.edit().putInt("last_grade", g).apply()
            }
        }
        viewModelScope.launch {
            _semester.collect { s ->
                loadSubjects(_grade.value, s)
                prefs.edit().putInt("last_semester", s).apply()
            }
        }
    }

    /** 首次空数据库时自动预置科目 */
    private suspend fun initPresetSubjects() {
        _loading.value = true
        try {
            initPresetSubjectsStatic(database)
            android.util.Log.i("SyncLearnVM", "预置学科数据完成")
        } catch (e: Exception) {
            android.util.Log.e("SyncLearnVM", "预置学科数据失败: ${e.message}")
        } finally { _loading.value = false }
    }

    fun loadSubjects(grade: Int, semester: Int) {
        // Several loads can run at once here; the isCurrent checks decide which result is
        // published.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 首次访问时自动初始化预置数据
                val count = database.syncSubjectDao().count()
                // Seeding runs inside this IO coroutine before the reads, so the first query
                // already sees the preset rows.
                if (count == 0) initPresetSubjects()

                val userEdition = _edition.value
                if (userEdition == "tongyong") {
                    val tyOnly = database.syncSubjectDao()
                        .getSubjectsByGradeAndSemester(grade, semester).first()
                    if (isCurrent(grade, semester, userEdition)) _subjects.value = tyOnly
                } else {
                    // 合并用户版本 + 去重通用版
                    val userSubjects = database.syncSubjectDao()
                        .getSubjectsByGradeAndSemesterAndEdition(grade, semester, userEdition).first()
                    val tySubjects = database.syncSubjectDao()
                        .getSubjectsByGradeAndSemester(grade, semester).first()
                    val merged = userSubjects.toMutableList()
                    for (t in tySubjects) {
                        // Only general rows whose id is missing from the user's edition are added,
                        // relabelled with the user's edition. Example: user rows A, B plus general
                        // rows A, C yield A, B and C.
                        if (merged.none { it.id == t.id } && t.edition == "tongyong") {
                            merged.add(t.copy(edition = userEdition))
                        }
                    }
                    // The added general rows come after the chosen ones, so sorting restores
                    // sortOrder.
                    if (isCurrent(grade, semester, userEdition)) _subjects.value = merged.sortedBy { it.sortOrder }
                }
            } catch (e: Exception) {
                android.util.Log.e("SyncLearnVM", "loadSubjects failed: ${e.message}")
            }
        }
    }

    /**
     * Compares the load's arguments with the latest state, including the edition read at load
     * start.
     */
    private fun isCurrent(grade: Int, semester: Int, edition: String) =
        grade == _grade.value && semester == _semester.value && edition == _edition.value

    fun selectGrade(g: Int) { _grade.value = g }

    /**
     * Triggers the semester collector, which reloads subjects and persists the value.
     */
    fun selectSemester(s: Int) { _semester.value = s }

    fun selectSubject(subject: SyncSubject) {
        _selectedSubject.value = subject
        viewModelScope.launch {
            // Only the id is persisted; the selected subject itself is not restored from
            // preferences here.
            prefs.edit().putString("last_subject_id", subject.id).apply()
        }
    }

    fun selectEdition(subject: SyncSubject, ed: String) {
        viewModelScope.launch {
            try {
                // The database update comes first; if it throws, the edition state and preferences
                // stay unchanged.
                database.syncSubjectDao().updateEdition(subject.id, ed)
                _edition.value = ed
                prefs.edit().putString("last_edition", ed).apply()
                // Edition has no collector, so the list must be reloaded explicitly after it
                // changes.
                loadSubjects(_grade.value, _semester.value)
            } catch (e: Exception) {
                android.util.Log.e("SyncLearnVM", "selectEdition failed: ${e.message}")
            }
        }
    }

    companion object {
        /**
         * Lets seeding run against any AppDatabase without a ViewModel instance, by delegating to
         * SubjectPresetSeeder.
         */
        suspend fun initPresetSubjectsStatic(db: AppDatabase) {
            SubjectPresetSeeder().initPresetSubjectsStatic(db)
        }
    }
}
