/*
 * Composable content lambda that dispatches on $variant to one of ten composable calls, among them
 * ApplicantCard, CreditRow, ProfileHeader, CreditsContent, JobConfigContent, TeamWidgetContent,
 * DocumentScaffold and PremiumBenefits. Three generic fields carry the arguments, and each branch
 * casts them to the types its call needs. Whoever constructs the object must therefore put the
 * right objects in $subject, $extra and $actionCallback for the chosen variant, or the cast fails
 * when invoke runs. $changed holds the caller's changed flags, except in variant 0, where it
 * carries an applicant index.
 */
package app.applicant.feedback;

import Bb.ApiResult;

import app.tracking.AppUpdateManagerHolder;

import banner.AppBannerComposable;

import com.lanletra.recruiter.data.entities.responsemanager.Applicant;
import com.lanletra.recruiter.data.entities.verification.Certificate;

import app.documentverification.DocumentUploadScreens;

import java.util.ArrayList;

import app.banner2.CreditsResult;
import jobpost.CreditsScreen;
import app.banner2.JobComposables;
import jobpost.JobConfigScreen;
import app.banner2.PlaceholderBase;
import jobpost.TeamWidgetPlaceholder;

import models.JobPostRequestHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.company.profile.CreditsComposablesKt;
import app.company.profile.ProfileHeaderData;

import team.TeamWidgetScreen;

import profile.ui.CompanyNameViewModel;
import androidx.compose.ui.Modifier;

public final class ComposeRetryLambda implements Function2 {
    /**
     * Holds a Function0 in variants 0, 1, 2 and 4 and in the default branch. Otherwise it holds a
     * String, CreditsResult, PlaceholderBase, TeamWidgetPlaceholder or ApiResult.
     */
    public final Object $actionCallback;
    /**
     * In variants 1 and above, this holds changed flags that are OR-ed with 1 before use. In
     * variant 0, it is the index passed to ApplicantCard.
     */
    public final int $changed;
    public final Object $subject;
    public final Object $extra;
    public final int $variant;

    /**
     * General constructor; its arguments are, in order, flags, variant, subject, extra and
     * callback.
     */
    public ComposeRetryLambda(int i, int i1, Object obj, Object obj2, Object obj3) {
        this.$variant = i1;
        this.$subject = obj;
        this.$extra = obj2;
        this.$actionCallback = obj3;
        this.$changed = i;
    }

    /**
     * Applicant-card constructor: it fixes $variant at 0 and stores the index in $changed.
     */
    public ComposeRetryLambda(Applicant applicant, int index, Function0 function0, Function2 function2, int i) {
        this.$variant = 0;
        this.$subject = applicant;
        this.$changed = index;
        this.$actionCallback = function0;
        this.$extra = function2;
    }

    /**
     * Like the general constructor, but with the callback before the extra and the flags before
     * the variant.
     */
    public ComposeRetryLambda(Object obj, Object obj2, Object obj3, int i, int i1, boolean z) {
        this.$variant = i1;
        this.$subject = obj;
        this.$actionCallback = obj2;
        this.$extra = obj3;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Variant 0 uses the constant 1 for its flags because $changed holds the card
                // index here, not flags.
                int iUpdateChangedFlags = f0.b_2.C(1);
                Function0 function0 = (Function0) this.$actionCallback;
                int i = this.$changed;
                Function2 function2 = (Function2) this.$extra;
                AppBannerComposable.ApplicantCard((Applicant) this.$subject, i, function0, function2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // 1 is OR-ed into the stored flags before conversion; for example, stored flags 6
                // become 7.
                int iUpdateChangedFlags2 = f0.b_2.C(this.$changed | 1);
                Function0 function02 = (Function0) this.$actionCallback;
                Certificate certificate = (Certificate) this.$extra;
                com.bumptech.glide.c_2.m((CompanyNameViewModel) this.$subject, certificate, function02, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags3 = f0.b_2.C(this.$changed | 1);
                String str = (String) this.$subject;
                n0.b_2 composableLambda = (n0.b_2) this.$extra;
                com.bumptech.glide.b_2.k(str, (Function0) this.$actionCallback, composableLambda, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags4 = f0.b_2.C(this.$changed | 1);
                // The Modifier is the subject, and the two strings come from the callback slot and
                // then the extra slot.
                CreditsComposablesKt.CreditRow((Modifier) this.$subject, (String) this.$actionCallback, (String) this.$extra, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags5 = f0.b_2.C(this.$changed | 1);
                ProfileHeaderData profileHeaderData = (ProfileHeaderData) this.$subject;
                Function0 function03 = (Function0) this.$actionCallback;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.$extra;
                AppUpdateManagerHolder.ProfileHeader(profileHeaderData, function03, modifier2, composer5, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags6 = f0.b_2.C(this.$changed | 1);
                // CreditsContent, JobConfigContent and TeamWidgetContent share one layout: a
                // JobPostRequestHolder subject, a per-screen value in the callback slot, and a
                // Function1 in the extra slot.
                CreditsScreen.CreditsContent((JobPostRequestHolder) this.$subject, (CreditsResult) this.$actionCallback, (Function1) this.$extra, composer6, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags7 = f0.b_2.C(this.$changed | 1);
                JobConfigScreen.JobConfigContent((JobPostRequestHolder) this.$subject, (PlaceholderBase) this.$actionCallback, (Function1) this.$extra, composer7, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags8 = f0.b_2.C(this.$changed | 1);
                TeamWidgetScreen.TeamWidgetContent((JobPostRequestHolder) this.$subject, (TeamWidgetPlaceholder) this.$actionCallback, (Function1) this.$extra, composer8, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags9 = f0.b_2.C(this.$changed | 1);
                Function1 function1 = (Function1) this.$subject;
                Function2 function22 = (Function2) this.$extra;
                // Arguments are reordered here: the two functions come from the subject and extra
                // slots, and the ApiResult sits in the callback slot.
                DocumentUploadScreens.DocumentScaffold(function1, function22, (ApiResult) this.$actionCallback, composer9, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            default:
                // Every $variant outside 0 to 8, including negatives, lands here. These need an
                // ArrayList subject and a Function0 in both the callback and extra slots.
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                int iUpdateChangedFlags10 = f0.b_2.C(this.$changed | 1);
                JobComposables.PremiumBenefits((ArrayList) this.$subject, (Function0) this.$actionCallback, (Function0) this.$extra, composer10, iUpdateChangedFlags10);
                return Unit.INSTANCE;
        }
    }
}
