/*
 * Renders a card by composing a ScaffoldContainer layout whose body is a HireStepsContent lambda.
 * Each composition reads the local density, then fills or reuses eight remembered slots in a fixed
 * order: an ActionTarget, a ConstraintLayoutScope, a boolean state that starts false, a
 * DirtyFlagHolder, a Unit state, a LayoutStateFactory measure policy, a ToggleAction and a
 * ParamApplier. The boolean state and the DirtyFlagHolder are shared by the measure policy and the
 * toggle, and the Unit state and layout scope also reach the child content. The composer matches
 * remembered values by call order, so these reads must not be reordered or made conditional.
 */
package app.dorradex;

import androidx.compose.ui.layout.MeasurePolicy;
import app.measure.ScaffoldContainer;

import app.screening.LayoutStateFactory;
import app.screening.ParamApplier;
import app.screening.ToggleAction;

import app.ui.common.AppDimens;

import app.ui.hire.HireStepsContent;

import app.ui.util.ActionTarget;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import app.ui.util.DirtyFlagHolder;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import locals.LocalDensity;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import tabFragments.ViewInflater;

import graphics.ColorUtils;

import semantics.ClickableModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds no per-call data of its own; everything that must survive recomposition lives in the
 * composer's remembered slots.
 */
public final class JobCardContent implements Function2 {
    public static final JobCardContent instance = new JobCardContent();

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer thisComposer = (Composer) p1;
        final int unused3 = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the whole
        // group is skipped and the last output is kept. For example, flags 6 give 6 & 3 = 2, while
        // flags 7 give 3 and always compose.
        if ((unused3 & 3) == 2 && thisComposer.getSkipping()) {
            thisComposer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            // The modifier is rebuilt on every composition rather than remembered; its background
            // colour and shape come from AppDimens and ColorUtils.
            Modifier modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.d_2.d(ModifierCompanion.instance, 1.0f), 3), AppDimens.backgroundColor, ColorUtils.defaultShape), 20, 12);
            ViewInflater.showShareTooltip(-1003410150, 212064437, thisComposer, false);
            Density localDensity = (Density) thisComposer.consume(LocalDensity.local);
            Object localActionTargetHolder$delegate = thisComposer.rememberedValue();
            Object object;
            // Composer.Companion.getEmpty() marks a slot that has never been filled, so the
            // ActionTarget is created only on first composition, from the density read just above.
            if (localActionTargetHolder$delegate == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                object = ViewInflater.createActionTarget(localDensity, thisComposer);
                localActionTargetHolder$delegate = object;
            }
            ActionTarget localActionTargetHolder = (ActionTarget) localActionTargetHolder$delegate;

            Object object2 = thisComposer.rememberedValue();
            if (object2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object iteratorFactory = ViewInflater.createLayoutScope(thisComposer);
                object2 = iteratorFactory;
            }
            ConstraintLayoutScope lifecycle = (ConstraintLayoutScope) object2;

            Object save = thisComposer.rememberedValue();
            // This boolean state is stored with updateRememberedValue, so every later composition
            // gets the same MutableState object back instead of a fresh false.
            if (save == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Boolean object3 = Boolean.FALSE;
                Object object4 = ComposerUtils.createMutableState(object3);
                save = object4;
                thisComposer.updateRememberedValue(save);
            }
            MutableState showShareTooltip = (MutableState) save;

            Object selection = thisComposer.rememberedValue();
            if (selection == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object bindActivity = ViewInflater.createDirtyFlagHolder(lifecycle, thisComposer);
                selection = bindActivity;
            }
            DirtyFlagHolder dirtyFlagHolder = (DirtyFlagHolder) selection;

            Object hintText = thisComposer.rememberedValue();
            if (hintText == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Unit onNavigateTo = Unit.INSTANCE;
                // With neverEqualPolicy, writing Unit again still counts as a change, so this
                // state can force its readers to recompose even though its value never differs.
                Object onChange = ViewInflater.createStateWithPolicy(onNavigateTo, SnapshotStateKt.neverEqualPolicy(), thisComposer);
                hintText = onChange;
            }
            MutableState state = (MutableState) hintText;

            // The non-short-circuit | makes both changed() calls run every time; each call
            // consumes a composer slot, so skipping the second would shift all later slot reads.
            // The constant 257 is compared like any other key.
            boolean hasTag = (thisComposer.changed(localActionTargetHolder) | thisComposer.changed(257));
            Object maxLength = thisComposer.rememberedValue();
            if (hasTag || maxLength == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The measure policy is rebuilt only when the ActionTarget changes or on first
                // use, and it captures the Unit state, the ActionTarget, the DirtyFlagHolder and
                // the tooltip flag.
                maxLength = new LayoutStateFactory(state, localActionTargetHolder, dirtyFlagHolder, showShareTooltip, 19);
                thisComposer.updateRememberedValue(maxLength);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) maxLength;

            Object showTooltip = thisComposer.rememberedValue();
            // The toggle is created once and never rebuilt, because it captures only the tooltip
            // flag and the DirtyFlagHolder, which are themselves remembered.
            if (showTooltip == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object kebabMenuContent = new ToggleAction(showShareTooltip, dirtyFlagHolder, 19);
                showTooltip = kebabMenuContent;
                thisComposer.updateRememberedValue(showTooltip);
            }
            Function0 action2 = (Function0) showTooltip;

            boolean action = thisComposer.changed(localActionTargetHolder);
            Object step2Text = thisComposer.rememberedValue();
            // The applier depends on the ActionTarget alone, so it is replaced only when that
            // object changes.
            if (action || step2Text == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                Object function9 = new ParamApplier(localActionTargetHolder, 19);
                step2Text = function9;
                thisComposer.updateRememberedValue(step2Text);
            }

            Function1 applier = (Function1) step2Text;

            // The clickable wrapper receives false and the applier. The child lambda is keyed
            // 1200550679 with tracking on and gets the Unit state, the layout scope and the
            // toggle. The value 48 is passed as the change flags.
            ScaffoldContainer.layout(ClickableModifier.withProperties(modifier, false, applier), ComposableLambdaKt.composableLambda(thisComposer, 1200550679, true, new HireStepsContent(state, lifecycle, action2, 2)), measurePolicy, thisComposer, 48);
            // Only the composing branch ends the replace group; the skipping branch returns right
            // after skipToGroupEnd.
            thisComposer.endReplaceGroup();
            return Unit.INSTANCE;
        }
    }
}
