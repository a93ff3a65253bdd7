package app.doc.upload;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * VerificationFragmentBase (DocVerificationScreenv3Fragment) casts its generated component to
 * this type.
 */
public abstract interface ComponentHolder {}
