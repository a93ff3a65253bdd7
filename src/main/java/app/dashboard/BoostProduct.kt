package app.dashboard

/** A boost/plan product of a job (its SKU metadata: credits, discount, product type). */
typealias BoostProduct = com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
