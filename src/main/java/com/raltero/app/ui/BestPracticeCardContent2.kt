package com.raltero.app.ui
