package holders

/** The under-review list's verify row, whose verify button the screen points its tooltip at. */
typealias VerifyBannerHolder = app.ui.fragments.UnderReviewRecoVerifyViewHolder
