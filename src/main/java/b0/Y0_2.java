package b0;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;

/** Y0_2.f reads MaterialTheme.typography (material) in the compiled-form code. */
public final class Y0_2 {
    private Y0_2() {
    }

    public static Typography f(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 6);
    }
}
