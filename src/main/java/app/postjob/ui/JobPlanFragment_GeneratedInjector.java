package app.postjob.ui;

/**
 * Marker with no members: the fragment component (LocationComponent) implements it, and
 * HiltJobPlanFragment (JobPlanFragment) casts its generated component to this type.
 */
public abstract interface JobPlanFragment_GeneratedInjector {}
