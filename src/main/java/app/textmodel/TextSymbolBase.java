/*
 * Adds nothing to the base class; it only passes text, bounds, corner points and language through.
 */
package app.textmodel;

import android.graphics.Rect;

import java.util.List;

import textbase.ErrorReporter;

public final class TextSymbolBase extends ErrorReporter {

    public TextSymbolBase(String string, Rect rect, List cornerPoints, String recognizedLanguage) {
        super(string, rect, cornerPoints, recognizedLanguage);
    }
}
