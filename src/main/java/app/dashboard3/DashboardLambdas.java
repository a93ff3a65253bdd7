/*
 * Holds three n0.b_2 values built at class load from the ComposeBlock singletons Screen, Label and
 * Button; the Label and Button bodies draw lambda and lambda1.
 */
package app.dashboard3;

public abstract class DashboardLambdas {
    public static final n0.b_2 lambda;
    public static final n0.b_2 lambda1;
    public static final n0.b_2 barrierCoroutine;

    static {
        ComposeBlock screen = ComposeBlock.Screen;
        lambda = new n0.b_2(screen, -1888618376, false);

        ComposeBlock label = ComposeBlock.Label;
        lambda1 = new n0.b_2(label, -1130527779, false);

        ComposeBlock button = ComposeBlock.Button;
        barrierCoroutine = new n0.b_2(button, 1638004785, false);
    }
}
