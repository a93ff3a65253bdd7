/*
 * Holds a single ArrayList, created empty with the object; the reference is final.
 */
package app.util.collections;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items;

    public ListHolder () {
        items = new ArrayList();
    }
}
