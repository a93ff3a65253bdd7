/*
 * Empty marker interface that declares no members.
 */
package app.solrobex;

public interface CandidateDialogCallbacks {
}
