package com.raltero.app.ui.screen
