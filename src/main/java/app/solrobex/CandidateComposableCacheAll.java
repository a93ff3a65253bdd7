/*
 * Holds three static n0.b_2 objects built from CandidateComposables indexes 2, 3 and 4, each with
 * its own fixed number and false.
 */
package app.solrobex;

public abstract class CandidateComposableCacheAll {

    public static final n0.b_2 LAMBDA_ONE=new n0.b_2(CandidateComposables.CONTENT_THIRD, 189912310, false);
    public static final n0.b_2 LAMBDA_TWO=new n0.b_2(CandidateComposables.CONTENT_FOURTH, 534734772, false);
    public static final n0.b_2 LAMBDA_THREE=new n0.b_2(CandidateComposables.CONTENT_FIFTH, -1205281583, false);
}
