package app.common

import com.lanletra.recruiter.base.entities.gtm.GtmConfigData

/** The number of GTM slides: the server's totalSlides, else the slides sent. */
val GtmConfigData.slideCount: Int?
    get() = totalSlides ?: slides?.size

/** The slide image's address: the default size, else the large one. */
val com.lanletra.recruiter.base.entities.gtm.GtmImage.url: String?
    get() = default ?: lg

/** The name of the text style a heading is shown in (the server's variant). */
val com.lanletra.recruiter.base.entities.gtm.GtmHeading.style: String?
    get() = variant
