/*
 * Holds the full recognized text, taken either from a recognizer result object or from a plain
 * string.
 */
package app.textmodel;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import mapping.PointMapper;

import java.util.ArrayList;

public final class TextResult {
    public final String text;

    public TextResult(zzvf fullTextAnnotation) {
        // The collected pages are not kept.
        ArrayList pages = new ArrayList<>();
        text = fullTextAnnotation.zza();
        // Page conversion still runs, so any failure inside the PointMapper mapping surfaces from
        // this constructor.
        pages.addAll(zzbu.zza(fullTextAnnotation.zzb(), new PointMapper(9)));
    }

    public TextResult(String text, zzbk pages) {
        // A null pages argument makes addAll throw here, before text is assigned.
        new ArrayList<>().addAll(pages);
        this.text = text;
    }
}
