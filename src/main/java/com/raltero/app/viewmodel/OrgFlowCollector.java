/*
 * Routes each value a Kotlin flow emits into one of OrgViewModel's state holders, with the target
 * fixed by the integer kind passed at construction. emit handles kinds 0 and 2 and 4 through 7
 * itself, casting the value to the type its holder expects, and passes every other kind to
 * setList, which treats the value as a List. Every branch sets the value and returns Unit.INSTANCE
 * at once without suspending, so the continuation is never used. A wrong pairing of kind and value
 * type shows up as a ClassCastException at the cast.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.data.OrgAiAnalysis;
import com.raltero.app.data.OrgMembershipState;
import com.raltero.app.data.OrgUsageTotal;
import com.raltero.app.data.Organization;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Copies each emitted value into the view model state selected by {@link #kind}. */
public final class OrgFlowCollector implements FlowCollector {
    /**
     * Chooses the target holder and never changes; the same instance always writes to one holder.
     */
    public final int kind;
    public final OrgViewModel viewModel;

    public OrgFlowCollector(OrgViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Reached from emit's default branch; kinds 1, 3 and 8 to 13 each have a holder, and any other
     * kind lands in myJoinRequests, so a kind of 14 passes through both default branches and ends
     * there.
     */
    public final Object setList(List list) {
        OrgViewModel orgViewModel = this.viewModel;
        switch (this.kind) {
            case 1:
                orgViewModel.managedOrgs.setValue(list);
                return Unit.INSTANCE;
            case 3:
                orgViewModel.get_joinRequests().setValue(list);
                return Unit.INSTANCE;
            case 8:
                orgViewModel.get_subOrgs().setValue(list);
                return Unit.INSTANCE;
            case 9:
                orgViewModel.get_pendingJoinRequests().setValue(list);
                return Unit.INSTANCE;
            case 10:
                orgViewModel.get_members().setValue(list);
                return Unit.INSTANCE;
            case 11:
                orgViewModel.get_orgVisits().setValue(list);
                return Unit.INSTANCE;
            case 12:
                orgViewModel.get_visitStats().setValue(list);
                return Unit.INSTANCE;
            case 13:
                orgViewModel.get_searchResults().setValue(list);
                return Unit.INSTANCE;
            default:
                orgViewModel.get_myJoinRequests().setValue(list);
                return Unit.INSTANCE;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        OrgViewModel orgViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                orgViewModel.get_membership().setValue((OrgMembershipState) obj);
                return Unit.INSTANCE;
            case 2:
                orgViewModel.get_aiAnalysis().setValue((OrgAiAnalysis) obj);
                return Unit.INSTANCE;
            case 4:
                orgViewModel.get_usageTotal().setValue((OrgUsageTotal) obj);
                return Unit.INSTANCE;
            case 5:
                // The cast and unboxing need a non-null Boolean; a null value throws
                // NullPointerException here.
                boolean value = (Boolean) obj;
                orgViewModel.getLoading$raltero_app().setValue(value);
                return Unit.INSTANCE;
            case 6:
                orgViewModel.getLastError$raltero_app().setValue((String) obj);
                return Unit.INSTANCE;
            case 7:
                orgViewModel.get_currentOrg().setValue((Organization) obj);
                return Unit.INSTANCE;
            // These labels share the default branch, so they behave exactly like any unlisted
            // kind.
            case 1:
            case 3:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            default:
                setList((List) obj);
                return Unit.INSTANCE;
        }
    }
}
