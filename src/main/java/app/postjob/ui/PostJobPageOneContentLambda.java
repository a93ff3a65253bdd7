/*
 * Supplies composable content for the first job-posting page as a Function2 over a Compose
 * composer and a change mask. Variant 0 builds ten page callbacks, each cached in its own replace
 * group, and passes them with the UI state to com.bumptech.glide.b_2.m. Any other variant reads
 * four integers and an action-enabled flag through getValue() on what f0.b_2.m returns for
 * UI-state fields. It passes them with the state to android.support.v4.media.session.b_2.s. Both
 * variants skip all work when the change mask reports nothing changed and the composer may skip.
 */
package app.postjob.ui;

import com.lanletra.recruiter.ui.postjob.PostJobPageOne;

import app.dispatch2.DashboardActionHandler;
import app.dispatch2.ReferenceDispatcher;
import app.jobpost2.PostJobUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PostJobPageOneContentLambda implements Function2 {
    // 0 renders the page content, any other value renders the part driven by the state flows
    public final int variant;
    /**
     * Page whose UI state is read; every cached callback is constructed around this instance.
     */
    public final PostJobPageOne page;

    public PostJobPageOneContentLambda(PostJobPageOne postJobPageOne, int variant) {
        this.variant = variant;
        this.page = postJobPageOne;
    }

    /**
     * Unboxes the change mask and dispatches on variant; each branch returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer tabFragments = (androidx.compose.runtime.Composer) composer;
                // Low two bits equal to 2 together with a skipping composer mean the previous
                // output is kept and no state is read.
                if ((((Number) changed).intValue() & 3) == 2 && tabFragments.getSkipping()) {
                    tabFragments.skipToGroupEnd();
                } else {
                    PostJobPageOne postJobPageOne = this.page;
                    PostJobUiState uiState = postJobPageOne.getUiState();
                    // Each value is unboxed through Number from getValue(), so a non-numeric value
                    // in one of these fields would throw ClassCastException.
                    int primaryValue = ((Number) f0.b_2.m(postJobPageOne.getUiState().primaryValue, tabFragments, 0).getValue()).intValue();
                    int secondaryValue = ((Number) f0.b_2.m(postJobPageOne.getUiState().secondaryValue, tabFragments, 0).getValue()).intValue();
                    int tertiaryValue = ((Number) f0.b_2.m(postJobPageOne.getUiState().tertiaryValue, tabFragments, 0).getValue()).intValue();
                    int quaternaryValue = ((Number) f0.b_2.m(postJobPageOne.getUiState().quaternaryValue, tabFragments, 0).getValue()).intValue();
                    // The enabled read gets its own replace group because it happens only when
                    // suppressAction is false. With suppressAction true the flag is simply false
                    // and that field is never read.
                    tabFragments.startReplaceGroup(-1722292925);
                    boolean actionEnabled = postJobPageOne.suppressAction ? false : f0.b_2.m(postJobPageOne.getUiState().actionEnabled, tabFragments, 0).getValue().booleanValue();
                    tabFragments.endReplaceGroup();
                    // The integers go in field order, primary, secondary, tertiary, then
                    // quaternary, followed by the enabled flag; a positional swap would still
                    // compile.
                    android.support.v4.media.session.b_2.s(uiState, primaryValue, secondaryValue, tertiaryValue, quaternaryValue, actionEnabled, tabFragments, 48);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Renders the page unless skippable, filling ten callback slots in a fixed sequence of replace
     * groups with distinct keys. Remembered values are matched by their position in the
     * composition, so adding, removing or reordering a group changes which cached callback each
     * slot receives.
     */
    public final void invoke(androidx.compose.runtime.Composer tabFragments, int i) {
        if ((i & 3) != 2 || !tabFragments.getSkipping()) {
            PostJobUiState uiState = this.page.getUiState();
            tabFragments.startReplaceGroup(-1722601533);
            boolean changedInstance = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne = this.page;
            Object remembered = tabFragments.rememberedValue();
            // Each callback from M() is reused unless i() reports a different page or it equals
            // androidx.compose.runtime.Composer.Companion.getEmpty(); new ones go to j0(). Every group opened by Y is closed by p(false) before
            // the next one starts.
            if (changedInstance || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new PostJobPageOneActions(postJobPageOne, 4);
                tabFragments.updateRememberedValue(remembered);
            }
            tabFragments.endReplaceGroup();
            Function0 function0 = (Function0) remembered;
            tabFragments.startReplaceGroup(-1722596133);
            boolean changedInstance2 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne2 = this.page;
            Object remembered2 = tabFragments.rememberedValue();
            if (changedInstance2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered2 = new PostJobPageOneActions(postJobPageOne2, 5);
                tabFragments.updateRememberedValue(remembered2);
            }
            tabFragments.endReplaceGroup();
            Function0 function02 = (Function0) remembered2;
            tabFragments.startReplaceGroup(-1722580419);
            boolean changedInstance3 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne3 = this.page;
            Object remembered3 = tabFragments.rememberedValue();
            if (changedInstance3 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Refers to PostJobPageOne.onJobTitleSelected by name and JVM signature, a method
                // taking a JobTitle. The result is cast to Function1 at the call, so this type
                // must implement it.
                remembered3 = new DashboardActionHandler(1, postJobPageOne3, PostJobPageOne.class, "onJobTitleSelected", "onJobTitleSelected(Lcom/lanletra/recruiter/base/entitiesv2/JobTitle;)V", 0, 9);
                tabFragments.updateRememberedValue(remembered3);
            }
            tabFragments.endReplaceGroup();
            KFunction jobTitleSelected = (KFunction) remembered3;
            tabFragments.startReplaceGroup(-1722578432);
            boolean changedInstance4 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne4 = this.page;
            Object remembered4 = tabFragments.rememberedValue();
            if (changedInstance4 || remembered4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Each ReferenceDispatcher names a no-argument page method, shown by a signature
                // ending in ()V. It is cast to Function0 when passed on.
                remembered4 = new ReferenceDispatcher(0, postJobPageOne4, PostJobPageOne.class, "onJobTitleSheetClosed", "onJobTitleSheetClosed()V", 0, 19);
                tabFragments.updateRememberedValue(remembered4);
            }
            tabFragments.endReplaceGroup();
            KFunction jobTitleSheetClosed = (KFunction) remembered4;
            tabFragments.startReplaceGroup(-1722576581);
            boolean changedInstance5 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne5 = this.page;
            Object remembered5 = tabFragments.rememberedValue();
            if (changedInstance5 || remembered5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered5 = new ReferenceDispatcher(0, postJobPageOne5, PostJobPageOne.class, "onRemoveJobTitle", "onRemoveJobTitle()V", 0, 20);
                tabFragments.updateRememberedValue(remembered5);
            }
            tabFragments.endReplaceGroup();
            KFunction removeJobTitle = (KFunction) remembered5;
            tabFragments.startReplaceGroup(-1722574942);
            boolean changedInstance6 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne6 = this.page;
            Object remembered6 = tabFragments.rememberedValue();
            if (changedInstance6 || remembered6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered6 = new ReferenceDispatcher(0, postJobPageOne6, PostJobPageOne.class, "openCategoryPickerSheet", "openCategoryPickerSheet()V", 0, 21);
                tabFragments.updateRememberedValue(remembered6);
            }
            tabFragments.endReplaceGroup();
            KFunction openCategoryPicker = (KFunction) remembered6;
            tabFragments.startReplaceGroup(-1722570807);
            boolean changedInstance7 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne7 = this.page;
            Object remembered7 = tabFragments.rememberedValue();
            if (changedInstance7 || remembered7 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // PostJobObserver fills the second one-argument slot, between the category picker
                // and category removal, and is cast to Function1.
                remembered7 = new PostJobObserver(postJobPageOne7, 1);
                tabFragments.updateRememberedValue(remembered7);
            }
            tabFragments.endReplaceGroup();
            Function1 function1 = (Function1) remembered7;
            tabFragments.startReplaceGroup(-1722502117);
            boolean changedInstance8 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne8 = this.page;
            Object remembered8 = tabFragments.rememberedValue();
            if (changedInstance8 || remembered8 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered8 = new ReferenceDispatcher(0, postJobPageOne8, PostJobPageOne.class, "onRemoveCategory", "onRemoveCategory()V", 0, 22);
                tabFragments.updateRememberedValue(remembered8);
            }
            tabFragments.endReplaceGroup();
            KFunction removeCategory = (KFunction) remembered8;
            tabFragments.startReplaceGroup(-1722500555);
            boolean changedInstance9 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne9 = this.page;
            Object remembered9 = tabFragments.rememberedValue();
            if (changedInstance9 || remembered9 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered9 = new ReferenceDispatcher(0, postJobPageOne9, PostJobPageOne.class, "onCloseJob", "onCloseJob()V", 0, 23);
                tabFragments.updateRememberedValue(remembered9);
            }
            tabFragments.endReplaceGroup();
            KFunction closeJob = (KFunction) remembered9;
            tabFragments.startReplaceGroup(-1722498985);
            boolean changedInstance10 = tabFragments.changedInstance(this.page);
            PostJobPageOne postJobPageOne10 = this.page;
            Object remembered10 = tabFragments.rememberedValue();
            if (changedInstance10 || remembered10 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // resetJobPost is the last callback and reaches the call cast through KFunction to
                // Function0.
                remembered10 = new ReferenceDispatcher(0, postJobPageOne10, PostJobPageOne.class, "resetJobPost", "resetJobPost()V", 0, 18);
                tabFragments.updateRememberedValue(remembered10);
            }
            tabFragments.endReplaceGroup();
            // Callback order here must match the receiving parameters by position. Swapping two
            // Function0 entries would compile but route, for example, onCloseJob to a different
            // action.
            com.bumptech.glide.b_2.m(uiState, function0, function02, (Function1) jobTitleSelected, (Function0) jobTitleSheetClosed, (Function0) removeJobTitle, (Function0) openCategoryPicker, function1, (Function0) removeCategory, (Function0) closeJob, (Function0) (KFunction) remembered10, tabFragments, 0);
            return;
        }
        tabFragments.skipToGroupEnd();
    }
}
