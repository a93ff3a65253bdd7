package cb

/** The app button's look: [PRIMARY] is the filled button in the primary colour. */
@Suppress("ClassName")
enum class a_2 {
    PRIMARY
}
