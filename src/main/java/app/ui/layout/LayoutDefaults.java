/*
 * Provides a default LayoutConfig, built once at class load, and a composable helper that
 * remembers a ProfileRepository. The config combines a FixedMeasurePolicy, vertical orientation, a
 * coroutine scope over the empty context, a density from j2.b_2.b() and mostly zero or false
 * values.
 */
package app.ui.layout;

import E.q0_2;

import app.async.CoroutineLauncher;

import Qh.c_2;

import androidx.compose.runtime.Composer;

import gg.K_2;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class LayoutDefaults {
    public static final LayoutConfig DEFAULT_CONFIG;

    static {
        FixedMeasurePolicy measurePolicy = new FixedMeasurePolicy(0);
        K_2 emptyItems = K_2.a;
        q0_2 orientation = q0_2.Vertical;
        c_2 scope = CoroutineLauncher.scopeOf(EmptyCoroutineContext.INSTANCE);
        o1.d_2 density = j2.b_2.b();
        long constraints = o1.b_2.b(0, 0, 15);
        DEFAULT_CONFIG = new LayoutConfig(null, 0, false, 0.0F, measurePolicy, 0.0F, false, scope, density, constraints, emptyItems, 0, 0, 0, orientation, 0, 0);
    }

    public static final ProfileRepository rememberDefaults(Composer composer) {
        Object[] objectArray = new Object[0];
        fc.m_2 saver = ProfileRepository.saver;
        // Both checks compare the constant 0, so after the first composition they report no
        // change, and the factory is built only when nothing has been remembered yet.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object obj = composer.rememberedValue();
        if (changed || obj == Composer.Companion.getEmpty()) {
            obj = new CandidateListAdapter(0);
            composer.updateRememberedValue(obj);
        }
        // The remembered factory and the saver go to ih.CollectAsStateCall.p with an empty key
        // array, and the result is cast to ProfileRepository.
        return (ProfileRepository) ih.CollectAsStateCall.p(objectArray, saver, (Function0) obj, composer, 0, 4);
    }
}
