/*
 * Offers one shared instance of a SolroBexState subclass that adds no members.
 */
package app.solrobex;

public final class DefaultSolroBex extends SolroBexState {
    public static final DefaultSolroBex INSTANCE = new DefaultSolroBex();
}
