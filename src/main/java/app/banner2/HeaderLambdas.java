/*
 * Holds one n0.b_2 built from the BannerIconContent singleton when the class loads.
 */
package app.banner2;

public abstract class HeaderLambdas {
    public static final n0.b_2 lambda1;

    static {
        BannerIconContent bannerIconContent = BannerIconContent.INSTANCE;
        lambda1 = new n0.b_2(bannerIconContent, -813784171, false);
    }
}
