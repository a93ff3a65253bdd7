package app.solrobex

/**
 * The response manager's list observers under the name the result handlers and the list adapter
 * use (SolroBexCallback; its kinds above 22 take the job's SKU metadata).
 */
typealias DocumentViewModel = SolroBexCallback
