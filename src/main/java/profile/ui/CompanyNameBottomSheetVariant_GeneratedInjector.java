package profile.ui;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * Hilt_CompanyNameBottomSheetVariant (CompanyNameBottomSheetVariant) casts its generated component to this type.
 */
public abstract interface CompanyNameBottomSheetVariant_GeneratedInjector {}
