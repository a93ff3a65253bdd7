/*
 * Holds one n0.b_2 built from ItemsBlock.firstItemsBlock at class load.
 */
package app.banner2;

public abstract class BannerLambdas {
    public static final n0.b_2 lambda;

    static {
        ItemsBlock firstItemsBlock = ItemsBlock.firstItemsBlock;
        lambda = new n0.b_2(firstItemsBlock, 1782111902, false);
    }
}
