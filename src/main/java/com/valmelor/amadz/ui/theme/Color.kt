/*
 * Defines the colour constants for the light and dark palettes, which Theme.kt passes slot by slot
 * into Material color schemes. It also defines three extra colours outside both schemes, which are
 * read only where they are imported directly.
 */
package com.valmelor.amadz.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is 0xAARRGGBB, so the leading ff makes every colour fully opaque: 0xff6750a4 is alpha
 * ff, red 67, green 50, blue a4.
 */
val md_theme_light_primary = Color(0xff6750a4)
val md_theme_light_onPrimary = Color(0xffffffff)
val md_theme_light_primaryContainer = Color(0xffeaddff)
val md_theme_light_onPrimaryContainer = Color(0xff21005d)
val md_theme_light_secondary = Color(0xff625b71)
val md_theme_light_onSecondary = Color(0xffffffff)
val md_theme_light_secondaryContainer = Color(0xffe8def8)
val md_theme_light_onSecondaryContainer = Color(0xff1d192b)
val md_theme_light_tertiary = Color(0xff7d5260)
val md_theme_light_onTertiary = Color(0xffffffff)
val md_theme_light_tertiaryContainer = Color(0xffffd8e4)
val md_theme_light_onTertiaryContainer = Color(0xff31111d)
val md_theme_light_error = Color(0xffb3261e)
val md_theme_light_onError = Color(0xffffffff)
val md_theme_light_errorContainer = Color(0xfff9dedc)
val md_theme_light_onErrorContainer = Color(0xff410e0b)
val md_theme_light_outline = Color(0xff79747e)
val md_theme_light_background = Color(0xfffffbfe)
val md_theme_light_onBackground = Color(0xff1c1b1f)
/**
 * Same literal as md_theme_light_background, so surface and background look alike until one of
 * them is edited.
 */
val md_theme_light_surface = Color(0xfffffbfe)
val md_theme_light_onSurface = Color(0xff1c1b1f)
val md_theme_light_surfaceVariant = Color(0xffe7e0ec)
val md_theme_light_onSurfaceVariant = Color(0xff49454f)
val md_theme_light_inverseSurface = Color(0xff313033)
val md_theme_light_inverseOnSurface = Color(0xfff4eff4)
/**
 * Equals md_theme_dark_primary, but both are separate literals, so changing one leaves the other
 * as it is.
 */
val md_theme_light_inversePrimary = Color(0xffd0bcff)
val md_theme_light_shadow = Color(0xff000000)
val md_theme_light_surfaceTint = Color(0xff6750a4)
val md_theme_light_outlineVariant = Color(0xffcac4d0)
val md_theme_light_scrim = Color(0xff000000)

/**
 * The dark set mirrors the light names one for one, and each goes to the slot of the same name in
 * darkColorScheme.
 */
val md_theme_dark_primary = Color(0xffd0bcff)
val md_theme_dark_onPrimary = Color(0xff381e72)
val md_theme_dark_primaryContainer = Color(0xff4f378b)
val md_theme_dark_onPrimaryContainer = Color(0xffeaddff)
val md_theme_dark_secondary = Color(0xffccc2dc)
val md_theme_dark_onSecondary = Color(0xff332d41)
val md_theme_dark_secondaryContainer = Color(0xff4a4458)
val md_theme_dark_onSecondaryContainer = Color(0xffe8def8)
val md_theme_dark_tertiary = Color(0xffefb8c8)
val md_theme_dark_onTertiary = Color(0xff492532)
val md_theme_dark_tertiaryContainer = Color(0xff633b48)
val md_theme_dark_onTertiaryContainer = Color(0xffffd8e4)
val md_theme_dark_error = Color(0xfff2b8b5)
val md_theme_dark_onError = Color(0xff601410)
val md_theme_dark_errorContainer = Color(0xff8c1d18)
val md_theme_dark_onErrorContainer = Color(0xfff9dedc)
val md_theme_dark_outline = Color(0xff938f99)
val md_theme_dark_background = Color(0xff1c1b1f)
val md_theme_dark_onBackground = Color(0xffe6e1e5)
/**
 * Same literal as md_theme_dark_background.
 */
val md_theme_dark_surface = Color(0xff1c1b1f)
val md_theme_dark_onSurface = Color(0xffe6e1e5)
val md_theme_dark_surfaceVariant = Color(0xff49454f)
val md_theme_dark_onSurfaceVariant = Color(0xffcac4d0)
val md_theme_dark_inverseSurface = Color(0xffe6e1e5)
val md_theme_dark_inverseOnSurface = Color(0xff313033)
/**
 * Equals md_theme_light_primary; the same separate-literal rule as the light inversePrimary
 * applies.
 */
val md_theme_dark_inversePrimary = Color(0xff6750a4)
val md_theme_dark_shadow = Color(0xff000000)
val md_theme_dark_surfaceTint = Color(0xffd0bcff)
/**
 * Same literal as md_theme_dark_surfaceVariant and md_theme_light_onSurfaceVariant.
 */
val md_theme_dark_outlineVariant = Color(0xff49454f)
val md_theme_dark_scrim = Color(0xff000000)


/**
 * Same value as md_theme_light_primary and md_theme_light_surfaceTint, written in upper-case hex.
 */
val seed = Color(0xFF6750A4)
/**
 * Is not part of either scheme, so theme changes leave it as it is.
 */
val green = Color(0xFF26B31E)
/**
 * Same value as md_theme_light_error; editing the theme error colour does not update this.
 */
val red = Color(0xFFB3261E)
