package app.companyrole;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * InjectableBottomSheet (CompanyRoleBottomSheet) casts its generated component to this type.
 */
public abstract interface CompanyRoleCallbacks {}
