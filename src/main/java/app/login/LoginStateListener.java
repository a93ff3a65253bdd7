package app.login;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * HiltVerifiedFragmentBase (VerifiedFragment) casts its generated component to this type.
 */
public abstract interface LoginStateListener {}
