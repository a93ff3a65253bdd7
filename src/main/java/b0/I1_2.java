package b0;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material's LocalTypography, which the compiled-form code consumes through I1_2.a. */
public final class I1_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private I1_2() {
    }
}
