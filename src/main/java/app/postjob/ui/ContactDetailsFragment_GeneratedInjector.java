package app.postjob.ui;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * HiltContactDetailsFragment (ContactDetailsFragment) casts its generated component to this type.
 */
public abstract interface ContactDetailsFragment_GeneratedInjector {}
