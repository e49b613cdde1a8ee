package com.raltero.app.engine.innovation

import com.google.gson.reflect.TypeToken

// Gson type token for reading the locally stored achievements map
class AchievementServiceLoadAchievementsFromLocalType1 : TypeToken<Map<String, Any>>()
