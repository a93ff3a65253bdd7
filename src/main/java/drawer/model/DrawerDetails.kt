package drawer.model

/**
 * Contains all the details needed to display in the drawer
 */
data class DrawerDetails(
    val recruiterName: String,
    val recruiterInitials: String,
    val recruiterPhone: String,
    val permissionList: List<MenuItem>,
    val isContactSaleVisible: Boolean,
    val manageCompany: Boolean,
    val credits: String,
    val companyName: String,
    val companyLogo: String?,
    val userPhoto: String?,
    val totalJob:Int,
    val showCompanyNameBanner:Boolean

)
