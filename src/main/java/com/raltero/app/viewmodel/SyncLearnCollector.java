package com.raltero.app.viewmodel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each emission passes the pair of current values to SyncLearnViewModel.loadSubjects, and mode
 * decides which slot the new value fills.
 */
public final class SyncLearnCollector implements FlowCollector {
    public final int mode;
    public final SyncLearnViewModel viewModel;

    public SyncLearnCollector(SyncLearnViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // Mode 0 collects the first value, any other mode the second one.
    public final Object emit(int value, Continuation<? super Unit> $completion) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        SyncLearnViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                // The new value goes first, and the second slot is read from semester.
                viewModel.loadSubjects(value, ((Number)viewModel.getSemester().getValue()).intValue());
                return unit;
            default:
                viewModel.loadSubjects(((Number)viewModel.getGrade().getValue()).intValue(), value);
                return unit;
        }
    }

    /**
     * The emitted value must be a Number, or the cast throws.
     */
    @Override
    public final Object emit(Object value, Continuation completion) {
        return this.emit(((Number)value).intValue(), completion);
    }
}
