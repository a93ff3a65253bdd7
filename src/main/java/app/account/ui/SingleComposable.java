/*
 * Holds one static n0.b_2 built from the shared ContentLambda help body.
 */
package app.account.ui;

public abstract class SingleComposable {

    public static final n0.b_2 sidebarLambda = new n0.b_2(ContentLambda.helpContent, -450649112, false);
}
