package dashboard

/**
 * The dashboard's credit actions: the primary action of the credits banner and the buy-credits
 * button.
 */
interface CreditsListener {
    fun onPrimaryAction()

    fun onBuyCreditsClicked()
}
