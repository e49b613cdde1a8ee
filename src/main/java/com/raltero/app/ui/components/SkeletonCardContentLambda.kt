package com.raltero.app.ui.components
