/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package app.postjob.ui;

public interface PostJobStepArgs {
}
