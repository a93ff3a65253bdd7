package actions

/** Copies [couponCode] and shows it to the user. */
class CouponAction(action: Action, val couponCode: String) : Action(action) {
    override fun toString(): String = "CouponAction(actionType='$actionType', couponCode='$couponCode')"
}
