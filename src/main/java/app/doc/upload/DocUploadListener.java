package app.doc.upload;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * VerificationFragmentHiltBase (UploadDocumentSheet) casts its generated component to this type.
 */
public abstract interface DocUploadListener {}
