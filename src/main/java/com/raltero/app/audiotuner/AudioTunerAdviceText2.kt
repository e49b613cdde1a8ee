package com.raltero.app.audiotuner
