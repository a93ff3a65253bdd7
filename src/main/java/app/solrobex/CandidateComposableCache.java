/*
 * Holds two static n0.b_2 objects built from CandidateComposables indexes 0 and 1, each with its
 * own fixed number and false.
 */
package app.solrobex;

public abstract class CandidateComposableCache {
    public static final n0.b_2 PRIMARY_LAMBDA=new n0.b_2(CandidateComposables.CONTENT_FIRST, -31261156, false);
    public static final n0.b_2 SECONDARY_LAMBDA=new n0.b_2(CandidateComposables.CONTENT_SECOND, 232498416, false);
}
