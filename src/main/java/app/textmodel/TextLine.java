/*
 * A line of recognized text, built either from a recognizer result object or from values that were
 * already converted. The result-object path copies the text, bounding box, corner points and
 * language into the base class and converts the element list.
 */
package app.textmodel;

import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;

import app.util6.CodecHelper;

import java.util.ArrayList;
import java.util.List;

import textbase.ErrorReporter;

public final class TextLine extends ErrorReporter {

    public final List elements;

    public TextLine(zzvb line) {
        super(line.zze(), line.zzc(), line.zzf(), line.zzd());
        // zzb and zza are called, but their results are not kept.
        line.zzb();
        line.zza();
        List list = line.zzg();
        // A null element list from the source becomes an empty list before conversion, so elements
        // is never null on this path.
        elements = zzbu.zza(list == null ? new ArrayList<>() : list, new CodecHelper(9));
    }

    public TextLine(String text, Rect boundingBox, List cornerPoints, String recognizedLanguage, zzbk elements) {
        super(text, boundingBox, cornerPoints, recognizedLanguage);
        this.elements = elements;
    }
}
