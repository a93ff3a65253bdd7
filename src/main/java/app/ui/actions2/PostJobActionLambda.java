/*
 * Replays the captured arguments of one of two job-posting composables as a two-argument Compose
 * function. Index 0 passes a CompanyNameViewModel, callbacks and a ComposableSlot3 to
 * AppBannerComposable.Content; index 1 passes a JobPlanType, item list, sku metadata and texts to
 * UiHelpers.PremiumJobContent. The shared Object fields hold different types per constructor, and
 * invoke casts them back to match.
 */
package app.ui.actions2;

import app.credits.sheets.JobPlanType;
import app.util.UiHelpers;
import banner.AppBannerComposable;
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata;
import f0.b_2;
import androidx.compose.runtime.Composer;
import profile.ui.CompanyNameViewModel;
import slots.ComposableSlot3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostJobActionLambda implements Function2 {
    /**
     * recruiter, items, onSubmit, skus, title and count are typed Object because their contents
     * differ by index; for example title is a Function0 at index 0 and a String at index 1.
     */
    public final Object count;
    public final boolean flag;
    public final int index;
    public final Object items;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Object onSubmit;
    public final Object recruiter;
    public final Object skus;
    public final Object title;

    /**
     * Index 0: each argument goes into the field of the same name except the view model, which
     * goes into recruiter; changed is discarded.
     */
    public PostJobActionLambda(CompanyNameViewModel companyNameViewModel, Function1 items, Function0 onCancel, Function0 onConfirm, Function0 onSubmit, ComposableSlot3 skus, Function0 title, Function0 count, boolean flag, int changed) {
        this.index = 0;
        this.recruiter = companyNameViewModel;
        this.items = items;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onSubmit = onSubmit;
        this.skus = skus;
        this.title = title;
        this.count = count;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both branches pass the constant 1 to b_2.C, ignoring the incoming changed value.
                int updateChangedFlags = b_2.C(1);
                Function0 countAction = (Function0) this.count;
                boolean enabled = this.flag;
                AppBannerComposable.Content((CompanyNameViewModel) this.recruiter, (Function1) this.items, this.onCancel, this.onConfirm, (Function0) this.onSubmit, (ComposableSlot3) this.skus, (Function0) this.title, countAction, enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = b_2.C(1);
                ArrayList itemList = (ArrayList) this.items;
                String titleText = (String) this.title;
                String skuText = (String) this.skus;
                UiHelpers.PremiumJobContent((JobPlanType) this.recruiter, itemList, (JobSkuMetadata) this.onSubmit, titleText, (Integer) this.count, this.flag, skuText, this.onCancel, this.onConfirm, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Index 1: the sku metadata goes into onSubmit and the skus String into skus, which the
     * PremiumJobContent branch casts back by position.
     */
    public PostJobActionLambda(JobPlanType jobPlanType, ArrayList items, JobSkuMetadata jobSkuMetadata, String title, Integer count, boolean flag, String skus, Function0 onCancel, Function0 onConfirm, int changed) {
        this.index = 1;
        this.recruiter = jobPlanType;
        this.items = items;
        this.onSubmit = jobSkuMetadata;
        this.title = title;
        this.count = count;
        this.flag = flag;
        this.skus = skus;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }
}
