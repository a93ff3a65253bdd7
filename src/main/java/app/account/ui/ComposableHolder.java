/*
 * Holds two static n0.b_2 instances built once from the shared ContentLambda logo and empty
 * singletons.
 */
package app.account.ui;

public abstract class ComposableHolder {

    public static final n0.b_2 footerLambda = new n0.b_2(ContentLambda.logoContent, 1706627509, false);
    public static final n0.b_2 headerLambda = new n0.b_2(ContentLambda.emptyContent, -1733800329, false);
}
