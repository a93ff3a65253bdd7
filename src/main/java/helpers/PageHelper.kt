package helpers

/**
 * The post form's page helper, held by PostJobPageTwo for its pages; the form reads nothing from
 * it yet.
 */
class PageHelper
