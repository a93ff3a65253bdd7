/*
 * Holds one shared constant, defaultKey, read from o_2.z when the class initializes.
 */
package app.search.resolve;

import Eg.o_2;

public abstract class ResolverDefaults {
    public static final fh.c_2 defaultKey = o_2.z;
}
