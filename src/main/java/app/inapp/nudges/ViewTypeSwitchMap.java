/*
 * Holds a lookup from ViewType ordinal to switch case number. Slots 1 to 4 map to cases 1 to 4,
 * and every other ordinal, including 0, stays 0, the no-match value.
 */
package app.inapp.nudges;

import inapp.enums.WidgetType;
import inapp.model.ViewType;

public abstract class ViewTypeSwitchMap {
    public static final int[] $SwitchMap$inapp$model$ViewType;

    // Ordinal-to-case tables; the field holds the ViewType table
    static {
        // Slots are fixed positions and are not found through constant names, so reordering
        // ViewType changes which constants reach cases 1 to 4.
        int[] viewTypeCases = new int[ViewType.values().length];
        viewTypeCases[1] = 1;
        viewTypeCases[2] = 2;
        viewTypeCases[3] = 3;
        viewTypeCases[4] = 4;
        int[] widgetTypeCases = new int[WidgetType.values().length];
        widgetTypeCases[0] = 1;
        widgetTypeCases[1] = 2;
        $SwitchMap$inapp$model$ViewType = viewTypeCases;
    }
}
