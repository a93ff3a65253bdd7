/*
 * Maps WidgetType ordinals to switch case numbers: CUSTOM to 1, ACTION_CARD to 2, every other type
 * to 0. A constant missing at run time is skipped rather than failing initialization.
 */
package app.dashboard2;

import com.lanletra.recruiter.base.enums.WidgetType;

public abstract class WidgetTypeSwitchMap {
    public static final int[] $SwitchMap$com$lanletra$recruiter$base$enums$WidgetType;

    static {
        int[] widgetTypes = new int[WidgetType.values().length];
        try {
            widgetTypes[WidgetType.CUSTOM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            widgetTypes[WidgetType.ACTION_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$lanletra$recruiter$base$enums$WidgetType = widgetTypes;
    }
}
