package com.raltero.app.engine.innovation

import com.google.gson.reflect.TypeToken

// Gson type token for reading the locally stored stats map
class AchievementServiceLoadStatsFromLocalType1 : TypeToken<Map<String, Int>>()
