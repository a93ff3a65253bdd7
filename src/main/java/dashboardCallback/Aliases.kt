package dashboardCallback

/** Material 3's Typography, under the name the typography tokens import. */
typealias LocalColorScheme = androidx.compose.material3.Typography
