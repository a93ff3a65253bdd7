package app.common

import com.lanletra.recruiter.base.entities.gtm.GtmConfigData

/** The number of GTM slides: the server's totalSlides, else the slides sent. */
val GtmConfigData.slideCount: Int?
    get() = totalSlides ?: slides?.size
