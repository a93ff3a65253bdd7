/*
 * Runs one of two deferred actions chosen by kind, using four untyped slots whose contents depend
 * on that kind. Kind 0 logs a plan buy click with the selected quantity, then passes the SKU and
 * quantity to a callback. Any other kind resolves a lookup key and builds a screening sheet from
 * the result.
 */
package app.premium;

import android.content.Context;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import app.util.MapUtils;

import com.lanletra.recruiter.base.entitiesv2.Sku;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lookup.LookupKey;
import lookup.LookupResult;

import resolver.KeyResolver;

import screening.ScreeningSheetContent;
import screening.ScreeningSheets;

import tabFragments.DialogHost;

public final class SkuActionCallback implements Function0 {
    public final int kind;
    public final Object context;
    public final Object callback;
    public final Object sku;
    public final Object state;

    public SkuActionCallback(Object context, Object callback, Object sku, Object state, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.sku = sku;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object state = this.state;
        Object context = this.context;
        Object sku = this.sku;
        Object callback = this.callback;
        switch (kind) {
            case 0: {
                AnalyticsEvent event = AnalyticsEvent.PLAN_SELECTION_BUY_CLICKED;
                DialogHost quantityState = (DialogHost) state;
                String quantityText = String.valueOf(quantityState.getIntValue());
                HashMap params = MapUtils.mapOf(new Pair<>("quantity", quantityText));
                // Logging runs before the callback, so the click is recorded first. If logEvent
                // throws, the callback is never called.
                CommonUtils.logEvent((Context) context, event, params);
                Integer quantity = quantityState.getIntValue();
                ((Function2) callback).invoke((Sku) sku, quantity);
                return Unit.INSTANCE;
            }
            default: {
                // In this branch, callback holds the resolver, sku holds the key to resolve,
                // context holds the sheet content and state holds a second key for build.
                LookupResult result = ((KeyResolver) callback).resolve((LookupKey) sku);
                return ScreeningSheets.build((ScreeningSheetContent) context, result, (LookupKey) state);
            }
        }
    }
}
