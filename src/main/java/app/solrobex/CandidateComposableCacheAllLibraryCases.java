package app.solrobex;

/**
 * Cases of CandidateComposableCacheAll that only library internals reach (the real library does
 * this work); kept aside, out of the build. Nothing reads LAMBDA_ZERO, and the VisibilityContent
 * it wraps is an orphan kept out.
 */
public abstract class CandidateComposableCacheAllLibraryCases {

    public static final n0.b_2 LAMBDA_ZERO=new n0.b_2(VisibilityContent.INSTANCE, -328124174, false);
}
