/*
 * Five constructors each fix $kind and pack their arguments into shared slots: $text and $flags
 * plus six untyped Object fields. invoke reads $kind, casts the slots back to the types that
 * constructor took, and forwards them with the Composer to one composable: kind 0 to e_2.k, 1 to
 * SectionComposables.ItemsSection, 2 to AccountComposables.AccountHeader, 3 to
 * DetailComposables.DetailCard, and any other value to ListComposables.SelectableList. A slot's
 * type therefore depends on kind, and a constructor and its invoke branch must agree, since a
 * mismatch still compiles and only fails with ClassCastException at invoke.
 */
package app.jobs;

import accounts.AccountComposables;
import app.company.profile.AccountType;
import com.lanletra.recruiter.base.enums.UserType;
import details.DetailComposables;
import graphics.IconPainter;
import items.ItemsContent;
import lists.ListComposables;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import sections.SectionComposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda shared by several call sites; $kind selects which content is drawn.
public final class SwitchedActionLambda implements Function2 {
    public final int $kind;
    public final String $text;
    /**
     * Untyped slots reused by every kind; for example $primary holds an IconPainter for kind 0, a
     * Function1 for kind 1, a Function0 for kinds 2 and 4, and a String for kind 3.
     */
    public final Object $subject;
    public final Object $primary;
    public final Object $secondary;
    public final Object $tertiary;
    public final Object $extra;
    public final Object $trailing;
    /**
     * Kinds 0 to 2 pass it through updateChangedFlags after OR-ing in 1; kind 3 passes it as a
     * separate final argument and kind 4 as a plain data argument before $text.
     */
    public final int $flags;

    public SwitchedActionLambda(String $text, UserType $subject, Function0 $primary, Function0 $secondary, Function0 $tertiary, AccountType $extra, Integer $trailing, int $flags) {
        this.$kind = 2;
        this.$text = $text;
        this.$subject = $subject;
        this.$primary = $primary;
        this.$secondary = $secondary;
        this.$tertiary = $tertiary;
        this.$extra = $extra;
        this.$trailing = $trailing;
        this.$flags = $flags;
    }

    /**
     * Kind 1: the label String lands in $secondary and the callbacks in $tertiary, $extra and
     * $trailing, not in parameter order.
     */
    public SwitchedActionLambda(String $text, ItemsContent $subject, Function1 $primary, Function0 $tertiary, Function0 $extra, Function0 $trailing, String $secondary, int $flags) {
        this.$kind = 1;
        this.$text = $text;
        this.$subject = $subject;
        this.$primary = $primary;
        this.$tertiary = $tertiary;
        this.$extra = $extra;
        this.$trailing = $trailing;
        this.$secondary = $secondary;
        this.$flags = $flags;
    }

    /**
     * Kind 4: the ArrayList goes to $subject and the List to $trailing.
     */
    public SwitchedActionLambda(ArrayList $subject, Function0 $primary, Function0 $extra, int $flags, String $text, String $secondary, String $tertiary, List $trailing, int $changed) {
        this.$kind = 4;
        this.$subject = $subject;
        this.$primary = $primary;
        this.$extra = $extra;
        this.$flags = $flags;
        this.$text = $text;
        this.$secondary = $secondary;
        this.$tertiary = $tertiary;
        this.$trailing = $trailing;
    }

    public SwitchedActionLambda(Modifier $subject, IconPainter $primary, String $text, Integer $trailing, String $secondary, String $tertiary, String $extra, int $flags) {
        this.$kind = 0;
        this.$subject = $subject;
        this.$primary = $primary;
        this.$text = $text;
        this.$trailing = $trailing;
        this.$secondary = $secondary;
        this.$tertiary = $tertiary;
        this.$extra = $extra;
        this.$flags = $flags;
    }

    /**
     * Kind 3: a String is stored in $primary and the Function0 in $trailing.
     */
    public SwitchedActionLambda(Modifier $subject, String $text, String $secondary, String $tertiary, String $extra, String $primary, Function0 $trailing, int $changed, int $flags) {
        this.$kind = 3;
        this.$subject = $subject;
        this.$text = $text;
        this.$secondary = $secondary;
        this.$tertiary = $tertiary;
        this.$extra = $extra;
        this.$primary = $primary;
        this.$trailing = $trailing;
        this.$flags = $flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($kind) {
            case 0: {
                Composer $composer = (Composer) obj;
                // Example: $flags 4 becomes 4 | 1 = 5 before updateChangedFlags; a value with bit
                // 0 already set is unchanged.
                int changed = ComposerUtils.updateChangedFlags($flags | 1);
                com.bumptech.glide.e_2.k((Modifier) $subject, (IconPainter) $primary, $text, (Integer) $trailing, (String) $secondary, (String) $tertiary, (String) $extra, $composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) obj;
                int changed = ComposerUtils.updateChangedFlags($flags | 1);
                SectionComposables.ItemsSection($text, (ItemsContent) $subject, (Function1) $primary, (Function0) $tertiary, (Function0) $extra, (Function0) $trailing, (String) $secondary, $composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) obj;
                int changed = ComposerUtils.updateChangedFlags($flags | 1);
                AccountComposables.AccountHeader($text, (UserType) $subject, (Function0) $primary, (Function0) $secondary, (Function0) $tertiary, (AccountType) $extra, (Integer) $trailing, $composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) obj;
                // Kind 3 builds changed flags from the constant 1 and keeps $flags as its own
                // argument.
                int changed = ComposerUtils.updateChangedFlags(1);
                DetailComposables.DetailCard((Modifier) $subject, $text, (String) $secondary, (String) $tertiary, (String) $extra, (String) $primary, (Function0) $trailing, $composer, changed, $flags);
                return Unit.INSTANCE;
            }
            // Reached by kind 4 and by any kind outside 0 to 3.
            default: {
                Composer $composer = (Composer) obj;
                int changed = ComposerUtils.updateChangedFlags(1);
                ListComposables.SelectableList((ArrayList) $subject, (Function0) $primary, (Function0) $extra, $flags, $text, (String) $secondary, (String) $tertiary, (List) $trailing, $composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
