/*
 * Two constants that tell the company-name source apart from the document-number source.
 */
package com.lanletra.recruiter.base.enums

enum class CompanyAlreadyExistsSource {
    COMPANY_NAME,
    DOCUMENT_NO;
}
