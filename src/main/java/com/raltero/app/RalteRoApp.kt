/*
 * Sets up the whole app process when it starts. It publishes itself as a static instance and holds
 * a Room database that is opened lazily and seeded once with word-book data when the database is
 * first created. onCreate first records whether the previous run crashed, installs a crash
 * handler, initializes the engine and admin singletons, and reloads cached prompts from disk. It
 * then starts one background coroutine on the IO dispatcher that runs later steps in a fixed
 * order. Each of those steps catches its own exceptions, so a failed step is logged and the rest
 * still run.
 */
package com.raltero.app

import android.app.Application
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.wordBooks
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.PromptManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.launch
import migrations.SchemaMigration
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Date

class RalteRoApp : Application() {

    companion object {
        /**
         * Assigned only in onCreate, so any read before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: RalteRoApp
            private set

        /**
         * These two migrations are added before AppDatabase.MIGRATIONS in the builder below.
         */
        private val MIGRATION_7 = SchemaMigration(7)
        private val MIGRATION_8 = SchemaMigration(8)
    }

    // 应用级协程作用域（SupervisorJob + IO）
    private val appScope: kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO
    )

    /**
     * Built on first access. In this file it is touched only from the background coroutine, so
     * that access opens the database and runs any migration off the main thread.
     */
    val database: AppDatabase by lazy {
        Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java,
            "raltero.db"
        )
            .addMigrations(MIGRATION_7, MIGRATION_8, *AppDatabase.MIGRATIONS)
            .addCallback(object : RoomDatabase.Callback() {
                // A new database gets 记单词's textbooks, lessons and words (data/WordBooks.kt).
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Room calls onCreate only when the database file is first created, not on
                    // upgrade. Each book adds one textbook row, one lesson row, and one word row
                    // per entry.
                    for (book in wordBooks) {
                        // %02d pads the grade to two digits, so grade 3, semester 1 gives
                        // "tb_03_1" and the lesson "tb_03_1_l1".
                        val textbookId = "tb_%02d_%d".format(book.grade, book.semester)
                        val lessonId = "${textbookId}_l1"
                        // The subject is always the fixed value "英语".
                        db.execSQL("INSERT INTO textbooks (id, grade, semester, name, subject) VALUES (?, ?, ?, ?, ?)",
                            arrayOf<Any>(textbookId, book.grade, book.semester, book.name, "英语"))
                        // content joins each pair's second element with no separator, and
                        // englishContent joins the first elements with spaces. sentencePairs
                        // stores them as [{"en","zh"}], and keyWords holds element 2 of every
                        // word. lessonOrder is fixed at 1 and category is empty.
                        db.execSQL("INSERT INTO lessons (id, textbookId, lessonOrder, title, content, englishContent, sentencePairs, keyWords, category) VALUES (?, ?, 1, ?, ?, ?, ?, ?, '')",
                            arrayOf<Any>(lessonId, textbookId, book.title, book.sentences.joinToString("") { it.second }, book.sentences.joinToString(" ") { it.first },
                                JSONArray(book.sentences.map { JSONObject().put("en", it.first).put("zh", it.second) }).toString(),
                                JSONArray(book.words.map { it[2] }).toString()))
                        // Elements 0–3 of each word fill word, pinyin, english and
                        // exampleSentence, so every entry needs four elements. Ids and wordOrder
                        // are 1-based, so the first word of "tb_03_1_l1" becomes "tb_03_1_l1_w1"
                        // with order 1.
                        book.words.forEachIndexed { i, w ->
                            db.execSQL("INSERT INTO words (id, lessonId, word, pinyin, english, exampleSentence, difficulty, wordOrder, level) VALUES (?, ?, ?, ?, ?, ?, 1, ?, 'core')",
                                arrayOf<Any>("${lessonId}_w${i + 1}", lessonId, w[0], w[1], w[2], w[3], i + 1))
                        }
                    }
                }
            })
            .build()
    }

    /**
     * Not cached here: every read goes through the aiProviderDataStore extension on the
     * application context.
     */
    val dataStore: DataStore<Preferences>
        get() = applicationContext.aiProviderDataStore

    /**
     * AppPreferences is created on first use and reused after that.
     */
    val appPreferences: AppPreferences by lazy { AppPreferences(applicationContext) }

    override fun onCreate() {
        super.onCreate()
        // Set right after super so the steps below, and the coroutine, can reach the app through
        // instance.
        instance = this

        // 先初始化 CrashGuard.appContext 再读崩溃历史，否则崩溃文件读不到。
        // 读取上次崩溃记录后，再安装新的 CrashHandler。
        CrashGuard.appContext = applicationContext.applicationContext
        // If filesDir is null, the previous-crash check is skipped entirely.
        val filesDir = CrashGuard.appContext?.filesDir
        if (filesDir != null) {
            try {
                // The breadcrumb file existing is treated as proof that the last run crashed, and
                // its text is used as the phase name.
                val breadcrumbFile = java.io.File(filesDir, "crash_breadcrumb.txt")
                if (breadcrumbFile.exists()) {
                    val lastPhase = breadcrumbFile.readText()
                    // The record is a timestamp from CrashGuard.dateFormat, two spaces, then the
                    // phase. It is appended, so crash_last.txt builds up a history.
                    val crashRecord = "${CrashGuard.dateFormat.format(Date())}  LAST RUN CRASHED at phase: $lastPhase\n"
                    java.io.File(filesDir, "crash_last.txt").appendText(crashRecord)
                    // 同时追加到通用调试日志
                    java.io.File(filesDir, "raltero_debug.log").appendText("\n[CRASH-LAST] $crashRecord\n")
                }
            } catch (_: Throwable) {}
        }
        // Read before the replacement, so it holds whatever handler was installed earlier.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())

        // Called synchronously on the main thread, and its return value is ignored.
        BackendFactory.getBackend(this)

        // Both managers are initialized synchronously here, before the coroutine later calls
        // syncFromCloud and loadState on them.
        AdminConfigManager.initialize(applicationContext)

        MemberManager.initialize(applicationContext)

        // An app reference that is already set is left unchanged.
        if (AiProviderManager.app == null) AiProviderManager.app = this

        // 初始化 PromptManager 并加载本地缓存的提示词
        PromptManager.appContext = applicationContext.applicationContext
        val promptContext = applicationContext.applicationContext
        try {
            // Each "*.json" file becomes a cache entry keyed by its name without the suffix, so
            // "chat.json" becomes key "chat". Entries that parse to null are skipped.
            val cacheDir = File(promptContext.filesDir, "prompt_cache")
            if (cacheDir.exists()) {
                // listFiles returns null when the path is not a readable directory, which is why
                // it is checked here.
                val files = cacheDir.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.name.endsWith(".json")) {
                            // The catch for each file means one unreadable or malformed file does
                            // not stop the others from loading.
                            try {
                                val content = file.readText()
                                val key = file.name.removeSuffix(".json")
                                val prompt = PromptManager.parseEntry(content, key)
                                if (prompt != null) {
                                    PromptManager.cache[key] = prompt
                                    Log.d("PromptManager", "Loaded local cache: $key v${prompt.version}")
                                }
                            } catch (_: Exception) {}
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w("PromptManager", "loadLocalCache failed: ${e.message}")
        }

        // The steps run in sequence and each has its own catch, so one failure only skips that
        // step. The health check runs before the config sync so that BackendFactory.backend may
        // already be set.
        appScope.launch {
            try {
                val ready = BackendFactory.initializeAndCheck(applicationContext)
                android.util.Log.i("RalteRoApp", "后端适配器就绪：$ready")
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "天翼云后端健康检查失败: ${e.message}")
            }
            // 后台拉取管理端远程配置
            try {
                // If the health check did not set BackendFactory.backend, a new
                // CtyunBackendAdapter built with EngineConstants.BASE_TAG is used for the sync.
                val remoteAdapter = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                AdminConfigManager.syncFromCloud(remoteAdapter, applicationContext)
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "Admin config sync failed: ${e.message}")
            }

            // 加载语音配置
            try {
                // The loaded ASR and TTS configs are only logged here and are not kept in this
                // class.
                val asrConfig = com.raltero.app.engine.asr.AsrEngineFactory.loadAsrConfigAsync(applicationContext)
                android.util.Log.i("RalteRoApp", "ASR配置加载完成: xingchenEnabled=${asrConfig.xingchenAsrEnabled}")
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "ASR配置加载失败: ${e.message}")
            }

            try {
                val ttsConfig = com.raltero.app.engine.tts.TtsConfigLoader.loadConfig(applicationContext)
                android.util.Log.i("RalteRoApp", "TTS配置加载完成: xingchenEnabled=${ttsConfig.xingchenTtsEnabled}")
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "TTS配置加载失败: ${e.message}")
            }

            // 后台清理空会话
            cleanupEmptySessions()

            // 预置话术卡片初始化
            ensureBuiltinScriptCards()

            try {
                // The context and DAO must be assigned before startPolling, which runs last in
                // this block.
                val db = database.systemMessageDao()
                SystemMessageManager.appContext = applicationContext.applicationContext
                SystemMessageManager.systemMessageDao = db
                SystemMessageManager.startPolling()
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "SystemMessageManager init failed: ${e.message}")
            }

            // Subscription refresh + MemberManager state load
            try {
                // Both calls share one try, so if refresh throws, loadState is skipped.
                com.raltero.app.billing.SubscriptionManager.refresh()
                com.raltero.app.engine.MemberManager.loadState()
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "SubscriptionManager refresh failed: ${e.message}")
            }

            // Sync feature flags from AdminConfigManager
            try {
                try {
                    val adminManager = com.raltero.app.admin.AdminConfigManager
                    // Of the admin flags read here, only paywallEnabled is written into
                    // FeatureFlags.
                    FeatureFlags.paywallEnabled = adminManager.paywallEnabled
                    val onlinePay = adminManager.onlinePaymentEnabled
                    val newOnb = adminManager.newOnboardingEnabled
                } catch (_: Exception) {}
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "FeatureFlags refresh failed: ${e.message}")
            }

            // Agent群初始化
            try {
                // Agent initialization is the final step, so it runs after the config sync and
                // subscription refresh.
                com.raltero.app.agent.AgentInitializer.initialize(applicationContext)
                android.util.Log.i("RalteRoApp", "Agent群初始化完成")
            } catch (e: Exception) {
                android.util.Log.w("RalteRoApp", "Agent群初始化失败: ${e.message}")
            }
        }
    }

    /**
     * 异步清理所有空会话（无消息的会话）
     */
    private suspend fun cleanupEmptySessions() {
        try {
            val dao = database.sessionDao()
            // Only sessions returned by getActiveSessionsNotCompleted are checked. For example, if
            // 5 are returned and 2 have zero messages, those 2 are deleted and "2" is logged.
            val emptySessions = dao.getActiveSessionsNotCompleted()
            var cleaned = 0
            for (session in emptySessions) {
                val count = database.messageDao().countMessagesForSession(session.id)
                if (count == 0) {
                    // 删除关联的 todo
                    val todos = database.todoDao().getTodosForSession(session.id)
                    for (todo in todos) {
                        database.todoDao().deleteTodo(todo.id)
                    }
                    database.sessionDao().deleteSession(session.id)
                    cleaned++
                }
            }
            if (cleaned > 0) android.util.Log.i("RalteRoApp", "启动清理：删除 $cleaned 个空会话")
        } catch (e: Exception) {
            android.util.Log.e("RalteRoApp", "启动清理空会话失败: ${e.message}")
        }
    }

    /**
     * 预置话术卡片初始化（首次）
     */
    private suspend fun ensureBuiltinScriptCards() {
        try {
            val prefs = getSharedPreferences("app_init", MODE_PRIVATE)
            val inserted = prefs.getBoolean("builtin_script_cards_inserted", false)
            // Returns early once the flag is set, so the built-in cards are inserted at most once
            // per install.
            if (inserted) return
            val builtins = com.raltero.app.ui.builtinCards()
            database.scriptCardDao().insertCards(builtins)
            // The flag is written only after insertCards succeeds, so if the insert throws, the
            // next launch tries again.
            prefs.edit().putBoolean("builtin_script_cards_inserted", true).apply()
            android.util.Log.i("RalteRoApp", "预置话术卡片初始化完成：${builtins.size} 张")
        } catch (e: Exception) {
            android.util.Log.e("RalteRoApp", "预置话术卡片初始化失败: ${e.message}")
        }
    }
}
