package app.postjob.ui;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * HiltClientDetailsFragment (ClientDetailsFragment) casts its generated component to this type.
 */
public abstract interface ClientDetailsFragment_GeneratedInjector {}
