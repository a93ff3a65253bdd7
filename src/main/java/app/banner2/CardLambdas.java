/*
 * Holds one n0.b_2 built from ItemsBlock.secondItemsBlock at class load.
 */
package app.banner2;

public abstract class CardLambdas {
    public static final n0.b_2 card;

    static {
        ItemsBlock secondItemsBlock = ItemsBlock.secondItemsBlock;
        card = new n0.b_2(secondItemsBlock, -193736904, false);
    }
}
