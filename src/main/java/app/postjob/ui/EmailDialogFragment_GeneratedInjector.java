package app.postjob.ui;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * HiltEmailDialogFragment (EmailDialogFragment) casts its generated component to this type.
 */
public abstract interface EmailDialogFragment_GeneratedInjector {}
