/*
 * Lookup tables from enum ordinal to the case number a switch uses, one for widget action types
 * and one for widget ids, built once in the static initializer.
 */
package app.dashboard2;

import com.lanletra.recruiter.base.enums.WidgetActionType;
import com.lanletra.recruiter.base.enums.WidgetId;

public abstract class WidgetSwitchMaps {
    public static final int[] $SwitchMap$com$lanletra$recruiter$base$enums$WidgetActionType;
    public static final int[] $SwitchMap$com$lanletra$recruiter$base$enums$WidgetId;

    static {
        // Sized by values().length. Ordinals not assigned below stay 0, which no case number
        // matches. Example: NAVIGATE maps to 1 and EXTERNAL_LINK to 4.
        int[] actionTypes = new int[WidgetActionType.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError. Catching it leaves that slot
            // at 0 instead of failing class initialization.
            actionTypes[WidgetActionType.NAVIGATE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            actionTypes[WidgetActionType.MODAL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            actionTypes[WidgetActionType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            actionTypes[WidgetActionType.EXTERNAL_LINK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$lanletra$recruiter$base$enums$WidgetActionType = actionTypes;
        // Same scheme for widget ids: CONTACT_US is 1, on through DATABASE_BANNER at 5.
        int[] widgetIds = new int[WidgetId.values().length];
        try {
            widgetIds[WidgetId.CONTACT_US.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            widgetIds[WidgetId.REFER_WIDGET.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            widgetIds[WidgetId.TEAM.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            widgetIds[WidgetId.DATABASE_SEARCH.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            widgetIds[WidgetId.DATABASE_BANNER.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$com$lanletra$recruiter$base$enums$WidgetId = widgetIds;
    }
}
