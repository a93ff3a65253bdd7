package app.recruiter.boost;

/**
 * The mini boost sheet's injector (MiniBoostBottomSheet has no injected members); the fragment
 * component implements it.
 */
public interface ActivityEntryPoint {}
