/*
 * A recognized text unit that passes its text, bounds, corner points and language to the base
 * class and keeps a list converted from the source's zzg list.
 */
package app.textmodel;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

import app.push2.MiPushHelper;

import java.util.List;

import textbase.ErrorReporter;

public final class TextWord extends ErrorReporter {

    public final List words;

    public TextWord(zzvd elementVar) {
        super(elementVar.zze(), elementVar.zzc(), elementVar.zzf(), elementVar.zzd());
        // Each source entry is mapped through zzbu.zza using MiPushHelper(10).
        words = zzbu.zza(elementVar.zzg(), new MiPushHelper(10));
    }

    public TextWord(String text, Rect boundingBox, List cornerPoints, String recognizedLanguage, List symbols) {
        super(text, boundingBox, cornerPoints, recognizedLanguage);
        // The field is named words, but this constructor fills it from its symbols argument.
        this.words = symbols;
    }
}
