/*
 * Orders ModuleFeature values by name, and by the long from observeUserProfile when names are
 * equal. For example, a feature named "a" sorts before one named "b" whatever their longs, while
 * two features named "a" sort by their longs.
 */
package moduleinstall;

import java.util.Comparator;

import apifeature.ModuleFeature;

public final class FeatureOrderComparator implements Comparator {

    public static final FeatureOrderComparator INSTANCE = new FeatureOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        ModuleFeature moduleFeature = (ModuleFeature) obj;
        ModuleFeature moduleFeature2 = (ModuleFeature) obj2;
        String name = moduleFeature.name;
        String name2 = moduleFeature2.name;
        // Names must be non-null, since a null name throws on the equals call.
        if (!name.equals(name2)) {
            return moduleFeature.name.compareTo(moduleFeature2.name);
        }
        return Long.compare(moduleFeature.observeUserProfile(), moduleFeature2.observeUserProfile());
    }
}
