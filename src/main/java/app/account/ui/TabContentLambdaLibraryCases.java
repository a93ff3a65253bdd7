package app.account.ui;

import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata;
import com.lanletra.recruiter.data.entities.responsemanager.SubTab;

import app.dashboard3.PremiumComposables;
import f0.b_2;
import androidx.compose.runtime.Composer;
import obviVex.LorneTiaUiHelpers;
import jobpost.ui.JobSkuPanel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Cases of TabContentLambda that no app code builds (only index 0, the company header's restart
 * lambda built by JobUiUtils, is created anywhere); kept aside, out of the build.
 */
public abstract class TabContentLambdaLibraryCases {
    public int count;
    public boolean enabled;
    public int index;
    public Object name;
    public kotlin.Function onClick;
    public Object value;

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here count is not data: it is ORed with 1 and passed through b_2.C as the flags.
                int updateChangedFlags2 = b_2.C(this.count | 1);
                // onClick holds a Function1 only for index 1; the other variants store a
                // Function0.
                Function1 onSelect = (Function1) this.onClick;
                boolean selectorEnabled = this.enabled;
                LorneTiaUiHelpers.showSubTabSelector((SubTab) this.name, (List) this.value, onSelect, selectorEnabled, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags3 = b_2.C(1);
                JobSkuMetadata jobSkuMetadata = (JobSkuMetadata) this.value;
                Function0 cardClick = (Function0) this.onClick;
                JobSkuPanel.PostJobPlanCard(this.enabled, (String) this.name, this.count, jobSkuMetadata, cardClick, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // As in index 1, count feeds the flags; for index 0 and 2 the flags are always
                // b_2.C(1).
                int updateChangedFlags4 = b_2.C(this.count | 1);
                ArrayList skuList = (ArrayList) this.name;
                boolean skuEnabled = this.enabled;
                Function0 skuClick = (Function0) this.onClick;
                PremiumComposables.SkuCard(skuList, (JobSkuMetadata) this.value, skuEnabled, skuClick, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
