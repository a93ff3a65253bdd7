package app.dashboard2;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * HiltJobPlanFragment (UserDashboardFragment) casts its generated component to this type.
 */
public abstract interface UserDashboardEntryPoint {}
