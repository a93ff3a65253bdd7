package app.account.ui;

import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata;

import app.dashboard3.PremiumComposables;
import f0.b_2;
import androidx.compose.runtime.Composer;
import jobpost.ui.JobSkuPanel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cases of TabContentLambda that no app code builds (only index 0, the company header's restart
 * lambda built by JobUiUtils, is created anywhere) and whose composables are out of the build or
 * nowhere (PostJobPlanCard, SkuCard); kept aside, out of the build.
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
