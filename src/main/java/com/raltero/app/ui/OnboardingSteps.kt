package com.raltero.app.ui

/**
 * The what's-new pages HomeViewModel offers after an install or update. No file of the app shows
 * their titles or pictures, so the list holds none and the what's-new prompt stays hidden.
 */
internal val onboardingSteps: List<OnboardingStep> = emptyList()
