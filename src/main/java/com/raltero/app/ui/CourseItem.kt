package com.raltero.app.ui

/** The course centre reads courses as CourseItem (the name Course prints in its toString). */
typealias CourseItem = Course
