/*
 * Builds three static n0.b_2 values from StartupContent.INSTANCE,
 * BackgroundAnimationContent.INSTANCE and BackgroundAnimationContent.defaultContent, each with its
 * own fixed integer and false.
 */
package app.login;

public abstract 
class ComposeLambdaHolder {
    public static final n0.b_2 loginContent = new n0.b_2(StartupContent.INSTANCE, 1228384296, false);
    public static final n0.b_2 backgroundLambda = new n0.b_2(BackgroundAnimationContent.INSTANCE, 734037430, false);
    public static final n0.b_2 defaultComposable = new n0.b_2(BackgroundAnimationContent.defaultContent, -172005203, false);
}
