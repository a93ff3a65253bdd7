/*
 * Builds a map once, at class load, from levels 1 to 5 to MessagingColors, and exposes it as a
 * Map. Every level shares the same two heading colors and differs only in its background.
 */
package app.credits.sheets;

import app.theme.ThemeColors;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class MessagingColorMap {
    public static final Object colorMap;

    static {
        Integer level1 = 1;
        // Both heading colors are read once and reused for every level. For example, level 3 maps
        // to (messagingH1, messagingH2, messagingBg3).
        long h1Color = ThemeColors.messagingH1;
        long h2Color = ThemeColors.messagingH2;
        MessagingColors colors1 = new MessagingColors(h1Color, h2Color, ThemeColors.messagingBg1);
        Pair pair1 = new Pair<>(level1, colors1);
        Integer level2 = 2;
        MessagingColors colors2 = new MessagingColors(h1Color, h2Color, ThemeColors.messagingBg2);
        Pair pair2 = new Pair<>(level2, colors2);
        Integer level3 = 3;
        MessagingColors colors3 = new MessagingColors(h1Color, h2Color, ThemeColors.messagingBg3);
        Pair pair3 = new Pair<>(level3, colors3);
        Integer level4 = 4;
        MessagingColors colors4 = new MessagingColors(h1Color, h2Color, ThemeColors.messagingBg4);
        Pair pair4 = new Pair<>(level4, colors4);
        Integer level5 = 5;
        MessagingColors colors5 = new MessagingColors(h1Color, h2Color, ThemeColors.messagingBg5);
        // Kotlin's mapOf keeps the order of the pairs, so iteration runs from level 1 to level 5.
        // A lookup for any other level, such as 0 or 6, finds no entry.
        colorMap = MapsKt.mapOf(pair1, pair2, pair3, pair4, new Pair<>(level5, colors5));
    }

    /**
     * colorMap is declared as Object, so callers get the typed Map through this cast.
     */
    public static final Map getColorMap() {
        return (Map) colorMap;
    }
}
