package com.raltero.app.viewmodel

import com.google.gson.reflect.TypeToken

// TypeToken classes for Gson generic type resolution
class PracticeViewModelKeyPointsType : TypeToken<List<String>>()
