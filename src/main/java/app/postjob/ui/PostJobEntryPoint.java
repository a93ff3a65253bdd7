package app.postjob.ui;

/**
 * Marker interface with no members; implementers gain no methods from it.
 */
public abstract interface PostJobEntryPoint {}
