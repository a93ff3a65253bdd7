/*
 * Holds two insertion-ordered id sets, pending and sent, plus a d_2 created with the argument 6.
 * The class has no methods.
 */
package app.messaging.cache;

import H2.d_2;

import java.util.LinkedHashSet;

public final class MessageCache {
    public final LinkedHashSet pendingIds = new LinkedHashSet();
    public final LinkedHashSet sentIds = new LinkedHashSet();
    public final d_2 lruCache = new d_2(6);
}
