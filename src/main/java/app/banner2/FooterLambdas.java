/*
 * Holds one n0.b_2 built from ItemsBlock.thirdItemsBlock when the class loads.
 */
package app.banner2;

public abstract class FooterLambdas {
    public static final n0.b_2 footerLambda;

    static {
        ItemsBlock thirdItemsBlock = ItemsBlock.thirdItemsBlock;
        footerLambda = new n0.b_2(thirdItemsBlock, -1508375374, false);
    }
}
