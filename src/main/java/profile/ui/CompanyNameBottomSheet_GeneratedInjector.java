package profile.ui;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * Hilt_CompanyNameBottomSheet (CompanyNameBottomSheet) casts its generated component to this type.
 */
public abstract interface CompanyNameBottomSheet_GeneratedInjector {}
