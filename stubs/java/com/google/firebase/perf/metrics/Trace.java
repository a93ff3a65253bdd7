/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the Maven
 * registry does not serve: the trace type the tree's copy of the SDK's trace converter casts to.
 * The stand-in records no traces, so none is ever made.
 */
package com.google.firebase.perf.metrics;

public class Trace {
    private Trace() {
    }
}
