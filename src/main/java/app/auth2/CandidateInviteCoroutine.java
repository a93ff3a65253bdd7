package app.auth2;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * OtpEmailFragmentBase (SignInDialogFragment) casts its generated component to this type.
 */
public abstract interface CandidateInviteCoroutine {}
