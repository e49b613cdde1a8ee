/*
 * Stores the arguments of KpChapterBanner so it can be called as a function of a Composer and an
 * Int.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncSubject

class KpChapterBannerWrapper(
    private val chapter: SyncChapter,
    private val subject: SyncSubject,
    private val total: Int,
    private val mastered: Int,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is unused; the lowest bit of changed is set before updateChangedFlags.
     */
    @Composable
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        force: Int,
    ) {
        KpChapterBanner(chapter, subject, total, mastered, composer, updateChangedFlags(changed or 1))
    }
}
