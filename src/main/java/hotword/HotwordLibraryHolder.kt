package hotword

import com.raltero.app.RalteRoApp
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray

/**
 * The user's hotword library for speech recognition: global words (kept in the app's preferences)
 * and the current session's words (kept in memory). The cloud recognizer sends the global words
 * with its start frame.
 */
object HotwordLibraryHolder {

    /** The library holds at most this many words, as the import and the screen show. */
    private const val MAX_WORDS = 100

    private const val PREFS = "hotword_library"
    private const val KEY_WORDS = "global_words"

    /** Read from the preferences on first use. */
    val hotwords: MutableStateFlow<List<String>> by lazy { MutableStateFlow(readSaved()) }

    val sessionWords = MutableStateFlow<List<String>>(emptyList())

    /** The library itself stands behind add/remove. */
    val store: HotwordLibraryHolder
        get() = this

    private fun readSaved(): List<String> {
        val prefs = RalteRoApp.instance.getSharedPreferences(PREFS, 0)
        val arr = JSONArray(prefs.getString(KEY_WORDS, "[]") ?: "[]")
        return List(arr.length()) { arr.getString(it) }
    }

    @Synchronized
    fun load() {
        hotwords.value = readSaved()
    }

    @Synchronized
    fun save() {
        val arr = JSONArray()
        hotwords.value.forEach { arr.put(it) }
        RalteRoApp.instance.getSharedPreferences(PREFS, 0).edit().putString(KEY_WORDS, arr.toString()).apply()
    }

    /** Adds a global word; false when it is blank, already held, or the library is full. */
    @Synchronized
    fun add(word: String): Boolean {
        val w = word.trim()
        val current = hotwords.value
        if (w.isEmpty() || w in current || current.size >= MAX_WORDS) return false
        hotwords.value = current + w
        save()
        return true
    }

    fun addGlobal(word: String) {
        add(word)
    }

    fun removeSessionWord(word: String) {
        sessionWords.value = sessionWords.value - word
    }

    fun clearSessionWords() {
        sessionWords.value = emptyList()
    }

    @Synchronized
    fun remove(word: String) {
        hotwords.value = hotwords.value - word
        save()
    }
}
