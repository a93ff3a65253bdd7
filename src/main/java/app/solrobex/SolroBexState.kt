package app.solrobex

/**
 * An event the applicants screen sends its view model ([DefaultSolroBex]: a new tab page was
 * selected, so the loaded applicants are dropped).
 */
abstract class SolroBexState
