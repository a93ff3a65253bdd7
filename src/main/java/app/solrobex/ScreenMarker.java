/*
 * Empty marker type that SolroBexHiltFragment.inject casts its component to.
 */
package app.solrobex;

public interface ScreenMarker {}
