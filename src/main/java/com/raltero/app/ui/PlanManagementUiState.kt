package com.raltero.app.ui;

import java.util.List;
import java.util.Map;

/**
 * Immutable snapshot of the plan management screen. Every field is final, so a change means
 * building a new instance, usually through copy$default. The list and map are stored by reference,
 * not copied, so mutating them afterwards also changes this state.
 */
public final class PlanManagementUiState {
    public final boolean isLoading;

    public final boolean saving;

    public final List plans;

    public final String error;

    public final boolean showEditDialog;

    public final boolean showOrgBindingDialog;

    public final Map editingPlan;

    public final String deleteConfirmId;

    /**
     * Argument order differs from field order, with saving last. Only plans goes through the
     * not-null check. Error, editingPlan and deleteConfirmId may be null, and equals and hashCode
     * both handle that.
     */
    public PlanManagementUiState(boolean isLoading, List plans, String error,
            boolean showEditDialog, boolean showOrgBindingDialog, Map editingPlan,
            String deleteConfirmId, boolean saving) {
        textcomparison.NullChecks.checkNotNullParameter(plans, "plans");
        this.isLoading = isLoading;
        this.plans = plans;
        this.error = error;
        this.showEditDialog = showEditDialog;
        this.showOrgBindingDialog = showOrgBindingDialog;
        this.editingPlan = editingPlan;
        this.deleteConfirmId = deleteConfirmId;
        this.saving = saving;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the argument.
    public static PlanManagementUiState copy$default(PlanManagementUiState planManagementUiState,  boolean isLoading,  List plans, String error, boolean showEditDialog, boolean showOrgBindingDialog, Map editingPlan, String deleteConfirmId, boolean saving, int mask) {
        // Bit values follow the constructor's parameter order: 1 isLoading, 2 plans, 4 error, 8
        // showEditDialog, 16 showOrgBindingDialog, 32 editingPlan, 64 deleteConfirmId, 128 saving.
        // Mask 255 yields a state equal to the source, and mask 254 changes only isLoading. Bits
        // above 128 are ignored.
        boolean newIsLoading;
        boolean newShowEditDialog;
        boolean newShowOrgBindingDialog;
        boolean newSaving;
        Map newEditingPlan;
        String newDeleteConfirmId;
        String newError;
        List newPlans;
        if ((mask & 1) != 0) {
            newIsLoading=planManagementUiState.isLoading;
        } else {
            newIsLoading=isLoading;
        }
        if ((mask & 2) != 0) {
            newPlans=planManagementUiState.plans;
        } else {
            newPlans=plans;
        }
        if ((mask & 4) != 0) {
            newError=planManagementUiState.error;
        } else {
            newError=error;
        }
        if ((mask & 8) != 0) {
            newShowEditDialog=planManagementUiState.showEditDialog;
        } else {
            newShowEditDialog=showEditDialog;
        }
        if ((mask & 16) != 0) {
            newShowOrgBindingDialog=planManagementUiState.showOrgBindingDialog;
        } else {
            newShowOrgBindingDialog=showOrgBindingDialog;
        }
        if ((mask & 32) != 0) {
            newEditingPlan=planManagementUiState.editingPlan;
        } else {
            newEditingPlan=editingPlan;
        }
        if ((mask & 64) != 0) {
            newDeleteConfirmId=planManagementUiState.deleteConfirmId;
        } else {
            newDeleteConfirmId=deleteConfirmId;
        }
        if ((mask & 128) != 0) {
            newSaving=planManagementUiState.saving;
        } else {
            newSaving=saving;
        }
        // Dereferences the source, so a null source fails here even when mask is 0 and none of its
        // fields were read.
        planManagementUiState.getClass();
        // With bit 2 clear, plans comes straight from the caller and is checked again before
        // construction.
        textcomparison.NullChecks.checkNotNullParameter(newPlans, "plans");
        return new PlanManagementUiState(newIsLoading, newPlans, newError, newShowEditDialog, newShowOrgBindingDialog, newEditingPlan, newDeleteConfirmId, newSaving);
    }

    /**
     * Must stay consistent with hashCode. A field compared here has to be hashed there too, or
     * equal states could hash differently.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanManagementUiState)) {
            return false;
        }
        PlanManagementUiState state = (PlanManagementUiState) other;
        boolean otherIsLoading = state.isLoading;
        if (this.isLoading != otherIsLoading) {
            return false;
        }
        if (!textcomparison.NullChecks.areEqual(plans, state.plans))  {
            return false;
        }
        if (!textcomparison.NullChecks.areEqual(error, state.error)) {
            return false;
        }
        if (showEditDialog != state.showEditDialog) {
            return false;
        }
        if (showOrgBindingDialog != state.showOrgBindingDialog) {
            return false;
        }
        if (!textcomparison.NullChecks.areEqual(editingPlan, state.editingPlan)) {
            return false;
        }
        if (!textcomparison.NullChecks.areEqual(deleteConfirmId, state.deleteConfirmId))  {
            return false;
        }
        return saving == state.saving;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 chain over the fields in constructor order. Null error,
        // editingPlan and deleteConfirmId contribute 0 but still get multiplied.
        int result = Boolean.hashCode(isLoading) * 31;
        result = androidx.compose.material3.b2_2.d(plans, result, 31);
        String errorValue = this.error;
        result = (result + (errorValue == null ? 0 : errorValue.hashCode())) * 31;
        result = androidx.camera.camera2.internal.n_2.g(showEditDialog, result , 31);
        result = androidx.camera.camera2.internal.n_2.g(showOrgBindingDialog, result , 31);

        int editingPlanHash=0;
        if (this.editingPlan != null){
            editingPlanHash = this.editingPlan.hashCode();
        }
        result = (result + editingPlanHash) * 31;

        int deleteConfirmIdHash=0;
        if(this.deleteConfirmId != null){
            deleteConfirmIdHash = this.deleteConfirmId.hashCode();
        }

        result = (result + deleteConfirmIdHash) * 31;
        // Saving is added last without a trailing multiply. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so states differing only in saving have hashes 6 apart.
        return Boolean.hashCode(this.saving) + result;
    }

    @Override
    public final String toString() {
        // Prints fields in constructor order, for example "PlanManagementUiState(isLoading=false,
        // plans=[], error=null, ...". The list and map use their own toString.
        return ai.onnxruntime.a.r(new StringBuilder("PlanManagementUiState(isLoading=").append(isLoading).append(", plans=")
                .append(plans).append(", error=").append(error).append(", showEditDialog=").append(showEditDialog)
                .append(", showOrgBindingDialog=").append(showOrgBindingDialog).append(", editingPlan=").append(editingPlan)
                .append(", deleteConfirmId=").append(deleteConfirmId).append(", saving="), saving, ")");
    }
}
