package com.raltero.app.viewmodel
