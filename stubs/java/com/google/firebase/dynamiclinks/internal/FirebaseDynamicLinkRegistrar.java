/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which the Maven
 * registry does not serve: the registrar class the tree's component code names. The stand-in
 * registers no components.
 */
package com.google.firebase.dynamiclinks.internal;

public class FirebaseDynamicLinkRegistrar {
}
