/*
 * Captures arguments for tab and header composables and replays them as a two-argument Compose
 * function. Four constructors set index 0 to 3 and store differently typed values in the shared
 * name, value and onClick fields, which invoke casts back. Index 1 feeds the sub-tab selector;
 * index 0 feeds CompanyHeader through the default branch.
 */
package app.account.ui;

import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata;
import com.lanletra.recruiter.data.entities.responsemanager.SubTab;

import app.dashboard3.PremiumComposables;
import app.jobs.ui2.JobUiUtils;
import f0.b_2;
import androidx.compose.runtime.Composer;
import obviVex.LorneTiaUiHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {
    public final int count;
    public final boolean enabled;
    public final int index;
    /**
     * A String for indexes 0 and 2, the SubTab for index 1 and the sku ArrayList for index 3.
     */
    public final Object name;
    /**
     * Typed as kotlin.Function because index 1 stores a Function1 while the other constructors
     * store a Function0.
     */
    public final kotlin.Function onClick;
    public final Object value;

    /**
     * Index 0: count is passed to CompanyHeader as its first argument, ahead of the flags and
     * composer; the changed argument is discarded.
     */
    public TabContentLambda(int count, int changed, String name, String value, Function0 onClick, boolean enabled) {
        this.index = 0;
        this.enabled = enabled;
        this.name = name;
        this.value = value;
        this.count = count;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // count doubles as the flags source here, ORed with 1 before conversion; the
                // trailing 0 is passed straight to showSubTabSelector.
                int updateChangedFlags2 = b_2.C(this.count | 1);
                Function1 onSelect = (Function1) this.onClick;
                boolean selectorEnabled = this.enabled;
                LorneTiaUiHelpers.INSTANCE.showSubTabSelector((SubTab) this.name, (List) this.value, onSelect, selectorEnabled, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = b_2.C(1);
                int countValue = this.count;
                Function0 headerClick = (Function0) this.onClick;
                boolean headerEnabled = this.enabled;
                JobUiUtils.CompanyHeader(countValue, updateChangedFlags, composer, (String) this.name, (String) this.value, headerClick, headerEnabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * Index 1: subTab, list and onSelect are cast back in this same order for showSubTabSelector.
     */
    public TabContentLambda(SubTab subTab, List list, Function1 onSelect, boolean enabled, int count) {
        this.index = 1;
        this.name = subTab;
        this.value = list;
        this.onClick = onSelect;
        this.enabled = enabled;
        this.count = count;
    }

    public TabContentLambda(ArrayList skuList, JobSkuMetadata jobSkuMetadata, boolean enabled, Function0 onClick, int count) {
        this.index = 3;
        this.name = skuList;
        this.value = jobSkuMetadata;
        this.enabled = enabled;
        this.onClick = onClick;
        this.count = count;
    }

    public TabContentLambda(boolean enabled, String name, int count, JobSkuMetadata jobSkuMetadata, Function0 onClick, int changed) {
        this.index = 2;
        this.enabled = enabled;
        this.name = name;
        this.count = count;
        this.value = jobSkuMetadata;
        this.onClick = onClick;
    }
}
