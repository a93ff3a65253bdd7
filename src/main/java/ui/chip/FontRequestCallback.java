/*
 * Handles the outcome of a font request for one of two targets chosen by kind. When kind is 0,
 * target is a Chip; for any other kind, target is a DocVerificationFragment. For the chip, a
 * retrieved font re-applies the text and forces a layout and a redraw. For the fragment, a
 * failure, or a retrieval whose boolean is false, marks it dirty and notifies its screening
 * observer.
 */
package ui.chip;

import N8.f_2;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.bridge.DashboardScreen;

import verification.DocVerificationFragment;
import verification.ScreeningStateObserver;

public final class FontRequestCallback extends DashboardScreen {
    public final int kind;
    public final Object target;

    public FontRequestCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
        super(0);
    }

    private final void updateIndex(int n) {
    }

    @Override
    public final void onFontRetrievalFailed(int n) {
        // A chip target ignores failures; only the fragment target reacts.
        switch (this.kind) {
            case 0:
                return;
            default:
        }
        DocVerificationFragment docVerificationFragment = (DocVerificationFragment)this.target;
        docVerificationFragment.dirty = true;
        // observerRef.get() may return null, in which case the notification is skipped.
        ScreeningStateObserver screeningStateObserver = (ScreeningStateObserver)docVerificationFragment.observerRef.get();
        if (screeningStateObserver != null) {
            screeningStateObserver.onStateChanged();
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean bl) {
        switch (this.kind) {
            default: {
                // For the fragment target, nothing happens when the boolean argument is true.
                if (bl) return;
                DocVerificationFragment docVerificationFragment = (DocVerificationFragment)this.target;
                docVerificationFragment.dirty = true;
                ScreeningStateObserver screeningStateObserver = (ScreeningStateObserver)docVerificationFragment.observerRef.get();
                if (screeningStateObserver == null) return;
                screeningStateObserver.onStateChanged();
                return;
            }
            case 0: 
        }
        Chip chip = (Chip)this.target;
        f_2 chipDrawable = chip.e;
        // When the drawable's Z0 flag is set, its b0 text is used; otherwise the chip's current
        // text is set again. chip.e must be non-null here.
        chip.setText(chipDrawable.Z0 ? chipDrawable.b0 : chip.getText());
        chip.requestLayout();
        chip.invalidate();
    }
}
