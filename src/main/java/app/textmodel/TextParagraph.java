/*
 * A paragraph of recognized text that passes its text, bounds, corner points and language to the
 * base class and keeps a converted symbol list.
 */
package app.textmodel;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

import app.core.AppServices;

import java.util.List;

import textbase.ErrorReporter;

public final class TextParagraph extends ErrorReporter {

    public final List symbols;

    public TextParagraph(zzuz paragraph) {
        super(paragraph.zzc(), paragraph.zza(), paragraph.zzd(), paragraph.zzb());
        // Each entry of the source list is converted by zzbu.zza using the AppServices(10) mapper.
        symbols = zzbu.zza(paragraph.zze(), new AppServices(10));
    }

    public TextParagraph(String text, Rect boundingBox, List cornerPoints, String recognizedLanguage, List symbols) {
        super(text, boundingBox, cornerPoints, recognizedLanguage);
        this.symbols = symbols;
    }
}
