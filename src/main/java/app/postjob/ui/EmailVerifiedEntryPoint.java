/*
 * Empty marker type; HiltEmailVerifiedFragment casts its generated component to it.
 */
package app.postjob.ui;

public abstract interface EmailVerifiedEntryPoint {}
