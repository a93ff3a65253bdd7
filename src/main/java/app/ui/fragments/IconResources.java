/*
 * Holds one constant map from the integer keys 5, 6, 8, 14 and 15 to fixed integers; any other key
 * gives null from get.
 */
package app.ui.fragments;

import kotlin.collections.MapsKt;

import kotlin.Pair;

public abstract class IconResources {
    public static final java.util.Map<Integer, Integer> iconMap = MapsKt.mapOf(new Pair(5, 2131231770), new Pair(6, 2131231677), new Pair(8, 2131231696), new Pair(14, 2131231538), new Pair(15, 2131231436));
}
