package app.login;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * HiltLoginFragmentBase (LoginFragmentv2) casts its generated component to this type.
 */
public abstract interface LoginCallbacks {}
