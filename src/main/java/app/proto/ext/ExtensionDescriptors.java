/*
 * Builds twelve extension descriptors when the class loads and adds each of them to a registry on
 * request. One uses the INT32 type marker on SaveCallback and yields Integer values. Ten others
 * use CloseJobCallback as their message type, attached to various container default instances. One
 * attaches ActivityEntryPoint to CoroutineScopeHolder. Extensions that share a container use
 * distinct numbers, which keeps them apart on that container. Any code that reads these extensions
 * needs registerAllExtensions to have been called on its registry first.
 */
package app.proto.ext;

import descriptors.ActivityEntryPoint;
import descriptors.CandidatesFeedbackBottomSheet;
import descriptors.ClosedJobsCallback;
import descriptors.CloseJobCallback;
import descriptors.CloseJobDialogFragment;
import descriptors.CoroutineScopeHolder;
import descriptors.DataStoreProperty;
import descriptors.IdleState;
import descriptors.ResultMessage;
import descriptors.SaveCallback;
import descriptors.selectedTabState;

import lite.ContentLambda;
import lite.DashboardViewModel;
import lite.ExtensionFactory;
import lite.ExtensionRegistry;
import lite.GeneratedExtension;

public abstract class ExtensionDescriptors {
    public static final GeneratedExtension intExtension;
    public static final GeneratedExtension nestedMessageB;
    public static final GeneratedExtension nestedMessageC;
    public static final GeneratedExtension nestedMessageD;
    public static final GeneratedExtension nestedMessageE;
    public static final GeneratedExtension nestedMessageF;
    public static final GeneratedExtension nestedMessageG;
    public static final GeneratedExtension nestedMessageH;
    public static final GeneratedExtension nestedMessageI;
    public static final GeneratedExtension nestedMessageJ;
    public static final GeneratedExtension nestedMessageK;
    public static final GeneratedExtension nestedMessageL;

    static {
        // The null argument and the 0 before it are passed straight through. Integer.class is the
        // Java type that values of this extension have.
        intExtension = ExtensionFactory.newExtension(SaveCallback.DEFAULT_INSTANCE, 0, null, 151, DashboardViewModel.INT32, Integer.class);

        DataStoreProperty dataStoreProperty = DataStoreProperty.DEFAULT_INSTANCE;
        CloseJobCallback closeJobCallback = CloseJobCallback.DEFAULT_INSTANCE;
        ContentLambda contentLambda = DashboardViewModel.MESSAGE;
        // Every extension from here on uses the MESSAGE type marker and, except nestedMessageH,
        // CloseJobCallback as its value class.
        nestedMessageB = ExtensionFactory.newMessageExtension(dataStoreProperty, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
        nestedMessageC = ExtensionFactory.newMessageExtension(CloseJobDialogFragment.DEFAULT_INSTANCE, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
        nestedMessageD = ExtensionFactory.newMessageExtension(ClosedJobsCallback.DEFAULT_INSTANCE, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
        CoroutineScopeHolder coroutineScopeHolder = CoroutineScopeHolder.DEFAULT_INSTANCE;
        nestedMessageE = ExtensionFactory.newMessageExtension(coroutineScopeHolder, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
        // nestedMessageE, F, G and H all attach to CoroutineScopeHolder, so they are given four
        // different numbers: 150, 152, 153 and 151.
        nestedMessageF = ExtensionFactory.newMessageExtension(coroutineScopeHolder, closeJobCallback, 152, contentLambda, CloseJobCallback.class);
        nestedMessageG = ExtensionFactory.newMessageExtension(coroutineScopeHolder, closeJobCallback, 153, contentLambda, CloseJobCallback.class);
        // nestedMessageH is built with newExtension instead of newMessageExtension. It passes the
        // ActivityEntryPoint default instance twice and uses ActivityEntryPoint.class as its value
        // class.
        nestedMessageH = ExtensionFactory.newExtension(coroutineScopeHolder, ActivityEntryPoint.DEFAULT_INSTANCE, ActivityEntryPoint.DEFAULT_INSTANCE, 151, contentLambda, ActivityEntryPoint.class);
        nestedMessageI = ExtensionFactory.newMessageExtension(ResultMessage.DEFAULT_INSTANCE, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
        nestedMessageJ = ExtensionFactory.newMessageExtension(CandidatesFeedbackBottomSheet.DEFAULT_INSTANCE, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
        nestedMessageK = ExtensionFactory.newMessageExtension(IdleState.DEFAULT_INSTANCE, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
        nestedMessageL = ExtensionFactory.newMessageExtension(selectedTabState.DEFAULT_INSTANCE, closeJobCallback, 150, contentLambda, CloseJobCallback.class);
    }

    /**
     * Adds all twelve descriptors in declaration order. Touching the static fields first triggers
     * the class's static block, so every descriptor exists before it is added.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(intExtension);
        registry.add(nestedMessageB);
        registry.add(nestedMessageC);
        registry.add(nestedMessageD);
        registry.add(nestedMessageE);
        registry.add(nestedMessageF);
        registry.add(nestedMessageG);
        registry.add(nestedMessageH);
        registry.add(nestedMessageI);
        registry.add(nestedMessageJ);
        registry.add(nestedMessageK);
        registry.add(nestedMessageL);
    }
}
