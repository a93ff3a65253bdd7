/*
 * A zero-argument function whose behaviour is chosen by the kind fixed at construction. Most of
 * the handled kinds do nothing and return Unit. Kind 8 returns a new mutable state holding false,
 * and unhandled kinds throw.
 */
package app.push.dialog;

import app.auth2.SignInDialogFragment;

import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    public final int kind;

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // A fresh state object is created on every call, so a caller that needs one shared
                // state must keep the value returned.
                return ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                String tag = SignInDialogFragment.Companion.getTAG();
                return Unit.INSTANCE;
            // Kinds 0 to 4, 17 and above are kept aside in LogMessageSupplierLibraryCases.
            default:
                // The message carries the kind, so an unexpected value can be traced.
                throw new IllegalArgumentException("LogMessageSupplier kind " + kind);
        }
    }

    public LogMessageSupplier(int kind) {
        this.kind = kind;
    }
}
