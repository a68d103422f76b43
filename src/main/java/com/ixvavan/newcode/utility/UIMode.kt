package com.ixvavan.newcode.utility

/**
 * The values match the AppCompatDelegate night mode constants, so they can be passed to it
 * directly.
 */
object UIMode {
    const val MODE_NIGHT_FOLLOW_SYSTEM = -1 // Follows the system's night mode setting.
    const val MODE_NIGHT_NO = 1             // Forces Light (Day) Mode.
    const val MODE_NIGHT_YES =2             // Forces Dark (Night) Mode.
}
