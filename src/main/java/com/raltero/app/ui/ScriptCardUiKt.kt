/*
 * Shows the script-card library: it reads every card from the app database, then filters, sorts
 * and lists them as expandable cards with a category tab row, a title search and a count of usable
 * cards. Unlocking is decided by comparing each card's difficulty threshold in difficultyLevels
 * against per-category completed-session counts that loadPracticeCounts writes into one shared
 * MutableState. ScriptCardScreen computes the lock state for each card with meetsDifficulty and
 * passes it to ScriptCardItem, together with a start callback only when the card is unlocked.
 * Starting a card saves its category to preferences before calling onStart, so the next screen can
 * read it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.More
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Recommend
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Style
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.data.ScriptCard
import kotlinx.coroutines.launch

/**
 * Completed sessions of a card's category required to unlock each
 * difficulty; beginner cards are always available.
 */
private val difficultyLevels = mapOf(
    "beginner" to 0,
    "intermediate" to 2,
    "advanced" to 5,
)

/**
 * Label and icon for each known category. The order of the keys also sets the list's sort order,
 * because the screen sorts by indexOf over these keys; a category missing here gets index -1 and
 * sorts before "opening".
 */
internal val categoryLabels = mapOf(
    "opening" to Pair("开场破冰", Icons.Filled.Celebration),
    "discovery" to Pair("需求挖掘", Icons.Filled.Search),
    "recommendation" to Pair("推荐方案", Icons.Filled.Recommend),
    "objection" to Pair("异议处理", Icons.Filled.Shield),
    "closing" to Pair("促成签约", Icons.Filled.CheckCircle)
)

/**
 * Badge text and colour for each difficulty, looked up by the same keys as difficultyLevels; any
 * other difficulty uses the fallback in ScriptCardItem.
 */
private val difficultyStyles = mapOf(
    "beginner" to Pair("初级", Color(0xFF4CAF50)),
    "intermediate" to Pair("中级", Color(0xFFFF9800)),
    "advanced" to Pair("高级", Color(0xFFE53935))
)

/** Background of a locked card's progress badge: the lock orange, faint, as the unlock hint above. */
internal val LockedBadgeColor = Color(0xFFFF9800).copy(alpha = 0.10f)

/**
 * Full-screen card browser; onBack serves the app bar arrow, and onStart is invoked after a chosen
 * unlocked card's category has been saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScriptCardScreen(
    onBack: () -> Unit = {},
    onStart: () -> Unit = {}
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The cast throws ClassCastException if the application object is not a RalteRoApp; remember
    // does the lookup once per composition.
    val app = remember { context.applicationContext as RalteRoApp }
    // The Flow is remembered so recompositions keep one collection instead of resubscribing; until
    // its first emission the list is empty, so the empty state shows briefly.
    val cards by remember { app.database.scriptCardDao().getAllCards() }.collectAsState(initial = emptyList())

    // Mastery progress from real completed training records. A card's
    // difficulty unlocks once enough sessions of its category are done.
    val masteryCounts = remember { mutableStateOf<Map<String, Int>>(emptyMap()) }
    // Runs once when the screen enters composition. Until the counts arrive the map is empty, so
    // every intermediate and advanced card is treated as locked.
    LaunchedEffect(Unit) {
        loadPracticeCounts(app, masteryCounts)
    }

    // "all" matches the first entry of categories; only tab clicks change it, so it is always one
    // of those keys.
    var selectedCategory by remember { mutableStateOf("all") }
    var searchQuery by remember { mutableStateOf("") }
    var showMenu by remember { mutableStateOf(false) }

    // Tab order and keys; each key except "all" must equal the stored ScriptCard.category values
    // for filtering to match.
    val categories = listOf(
        Pair("all", "全部"),
        Pair("opening", "开场破冰"),
        Pair("discovery", "需求挖掘"),
        Pair("recommendation", "推荐方案"),
        Pair("objection", "异议处理"),
        Pair("closing", "促成签约")
    )

    val scope = rememberCoroutineScope()

    // Recomputed on every recomposition. The search checks only the title, ignoring case, and a
    // query of just spaces counts as blank and matches every card.
    val filteredCards = cards.filter { card ->
        val matchCategory = selectedCategory == "all" || card.category == selectedCategory
        // Example: the query "Open" matches a title containing "open" but never a card whose steps
        // or key points contain it.
        val matchSearch = searchQuery.isBlank() || card.title.contains(searchQuery, ignoreCase = true)
        matchCategory && matchSearch
    }.let { list ->
        // Sort by category then difficulty so cards appear in a
        // logical learning order.
        list.sortedWith(compareBy<ScriptCard>(
            { categoryLabels.keys.indexOf(it.category) },
            { difficultyLevels[it.difficulty] ?: 0 }
        ))
    }

    // Counted over the filtered list only, so it follows the active tab and search. Example:
    // counts {opening=3} makes an opening intermediate card (needs 2) unlocked and an opening
    // advanced card (needs 5) locked.
    val unlockedCount = filteredCards.count { card -> meetsDifficulty(masteryCounts, card.category, card.difficulty) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("话术卡") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // indexOfFirst would give -1 for an unknown key, but selectedCategory is only ever set
            // from this list.
            ScrollableTabRow(
                selectedTabIndex = categories.indexOfFirst { it.first == selectedCategory },
                modifier = Modifier.fillMaxWidth(),
                edgePadding = 8.dp,
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary,
                divider = {}
            ) {
                categories.forEach { (key, label) ->
                    Tab(
                        selected = selectedCategory == key,
                        onClick = { selectedCategory = key },
                        text = {
                            Text(label, fontSize = 13.sp, fontWeight = if (selectedCategory == key) FontWeight.Medium else FontWeight.Normal)
                        }
                    )
                }
            }

            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                placeholder = { Text("搜索话术卡片...", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) },
                leadingIcon = {
                    Icon(
                        Icons.Filled.Search,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.size(18.dp)
                    )
                },
                trailingIcon = {
                    if (searchQuery.isNotBlank()) {
                        // Clearing the query brings back every card of the selected tab.
                        IconButton(onClick = { searchQuery = "" }) {
                            Icon(
                                Icons.Filled.Clear,
                                contentDescription = "清空",
                                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                },
                textStyle = androidx.compose.ui.text.TextStyle(fontSize = 14.sp),
                singleLine = true,
                shape = RoundedCornerShape(22.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "共 ${filteredCards.size} 张话术卡片",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The chip appears only when at least one listed card is locked; with no cards
                // both sides are 0, so it stays hidden.
                if (unlockedCount < filteredCards.size) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(6.dp))
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.10f))
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.LockOpen, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(11.dp))
                            Spacer(Modifier.width(3.dp))
                            Text("$unlockedCount 可用", fontSize = 10.sp, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The same empty state covers an empty database, a filter that matches nothing and
                // the moment before the database Flow emits.
                if (filteredCards.isEmpty()) {
                    item {
                        EmptyState(icon = Icons.Filled.Style, message = "暂无话术卡片")
                    }
                } else {
                    items(filteredCards) { card ->
                        val enabled = meetsDifficulty(masteryCounts, card.category, card.difficulty)
                        ScriptCardItem(
                            card = card,
                            enabled = enabled,
                            progress = masteryCounts.value[card.category] ?: 0,
                            onStart = if (enabled) {
                                {
                                    // The save and onStart run in order in one coroutine of the
                                    // screen's scope, so onStart fires only after the save call
                                    // returns; leaving the composition cancels the coroutine.
                                    scope.launch {
                                        app.appPreferences.saveCurrentTrainingCategory(card.category)
                                        onStart()
                                    }
                                }
                            } else null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Unknown difficulties and beginner cards need 0 sessions and pass at once; otherwise the
 * category's count must reach the threshold. Example: "advanced" with {objection=4} needs 5 and
 * has 4, so false; a category absent from the map counts as 0.
 */
internal fun meetsDifficulty(
    masteryCounts: MutableState<Map<String, Int>>,
    category: String,
    difficulty: String
): Boolean {
    val needed = difficultyLevels[difficulty] ?: 0
    if (needed == 0) return true
    val done = masteryCounts.value[category] ?: 0
    return done >= needed
}

@Composable
fun ScriptCardItem(
    card: ScriptCard,
    enabled: Boolean = true,
    progress: Int = 0,
    onStart: (() -> Unit)? = null
) {
    // A category not in categoryLabels is still shown, with a generic label and icon.
    val categoryInfo = categoryLabels[card.category] ?: Pair("其他", Icons.Filled.More)
    val categoryLabel = categoryInfo.first
    val categoryIcon = categoryInfo.second

    // An unknown difficulty is labelled beginner and drawn in MaterialTheme.colorScheme.primary. This matches
    // meetsDifficulty treating it as needing 0 sessions.
    val difficultyInfo = difficultyStyles[card.difficulty] ?: Pair("初级", MaterialTheme.colorScheme.primary)
    val difficultyLabel = difficultyInfo.first
    val difficultyColor = difficultyInfo.second

    // Required progress to unlock this card's difficulty tier.
    val needed = difficultyLevels[card.difficulty] ?: 0

    // steps holds a JSON array of strings, parsed on every recomposition. The JSON literal null
    // makes fromJson return null, hence the elvis; malformed JSON is caught, so either case shows
    // no steps instead of crashing.
    val steps: List<String> = try {
        val type = object : TypeToken<List<String>>() {}.type
        Gson().fromJson<List<String>>(card.steps, type) ?: emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    // Parsed the same way as steps, with the same empty-list fallback.
    val keyPoints: List<String> = try {
        val type = object : TypeToken<List<String>>() {}.type
        Gson().fromJson<List<String>>(card.keyPoints, type) ?: emptyList()
    } catch (_: Exception) {
        emptyList()
    }

    // Plain remember, so the expanded flag is not kept across configuration changes.
    var expanded by remember { mutableStateOf(false) }

    // Locked cards are drawn at 55% opacity but stay in the list.
    val cardModifier = Modifier
        .fillMaxWidth()
        .then(if (!enabled) Modifier.alpha(0.55f) else Modifier)

    androidx.compose.material3.Card(
        modifier = cardModifier,
        onClick = remember(enabled) { { if (enabled) expanded = !expanded } },
        shape = RoundedCornerShape(14),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.10f))
                        .padding(6.dp)
                ) {
                    Icon(categoryIcon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(14.dp))
                }
                Spacer(Modifier.width(10.dp))
                Text(
                    card.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.weight(1f)
                )
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(difficultyColor.copy(alpha = 0.13f))
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    Text(difficultyLabel, fontSize = 11.sp, fontWeight = FontWeight.Medium, color = difficultyColor)
                }
            }

            Spacer(Modifier.height(8.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    Text(categoryLabel, fontSize = 10.sp, color = MaterialTheme.colorScheme.primary)
                }
                // Surface the unlock requirement so locked cards
                // clearly state how to earn access.
                if (!enabled && needed > 0) {
                    Spacer(Modifier.width(6.dp))
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0xFFFF9800).copy(alpha = 0.10f))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Lock, contentDescription = null, tint = Color(0xFFFF9800), modifier = Modifier.size(9.dp))
                            Spacer(Modifier.width(2.dp))
                            Text("完成$needed 次「$categoryLabel」训练解锁", fontSize = 10.sp, color = Color(0xFFFF9800))
                        }
                    }
                }
                // The weighted spacer pushes the expand chevron to the far right edge.
                Spacer(Modifier.weight(1f))
                Icon(
                    if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = if (expanded) "收起" else "展开",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.size(18.dp)
                )
            }

            // The detail section is composed only while expanded, so collapsed cards skip laying
            // out steps and key points.
            if (expanded) {
                Spacer(Modifier.height(10.dp))

                SubtleDivider()
                Spacer(Modifier.height(8.dp))

                Text("话术步骤", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.height(6.dp))
                // An empty steps list leaves only the heading, with nothing under it.
                steps.forEach { step ->
                    Row(verticalAlignment = Alignment.Top) {
                        Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(6.dp))
                        Text(step, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 20.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                }

                Spacer(Modifier.height(8.dp))

                Text("关键要点", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFFE91E63))
                Spacer(Modifier.height(6.dp))
                // Key points use their own icon and accent colour, which sets them apart from the
                // steps.
                keyPoints.forEach { point ->
                    Row(verticalAlignment = Alignment.Top) {
                        Icon(Icons.Filled.Lightbulb, contentDescription = null, tint = Color(0xFFE91E63), modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(6.dp))
                        Text(point, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, lineHeight = 20.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                }

                // "开始训练" button — shown only on unlocked cards.
                Spacer(Modifier.height(10.dp))
                // Three outcomes: an unlocked card with a callback gets the start button, a locked
                // card gets the lock panel, and an unlocked card without a callback gets neither.
                if (enabled && onStart != null) {
                    Button(
                        onClick = onStart,
                        modifier = Modifier.fillMaxWidth().height(42.dp),
                        shape = RoundedCornerShape(10.dp)
                    ) {
                        Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(4.dp))
                        Text("开始训练「${card.title}」", fontSize = 13.sp, fontWeight = FontWeight.Medium)
                    }
                } else if (!enabled) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFFFF9800).copy(alpha = 0.08f))
                            .padding(vertical = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Lock, contentDescription = null, tint = Color(0xFFFF9800), modifier = Modifier.size(13.dp))
                            Spacer(Modifier.width(4.dp))
                            // Shows the full threshold from difficultyLevels; it does not subtract
                            // sessions already done.
                            Text("完成$needed 次训练后解锁", fontSize = 12.sp, color = Color(0xFFFF9800))
                        }
                    }
                }
            }
        }
    }
}
