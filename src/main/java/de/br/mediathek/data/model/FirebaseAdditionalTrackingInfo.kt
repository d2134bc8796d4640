/*
 * Value holder of optional playback details: subtitle and quality settings, stream flag, label and
 * section title.
 */
package de.br.mediathek.data.model

data class FirebaseAdditionalTrackingInfo(
    val isSubtitleActive: Boolean?,
    val subtitleLanguage: String?,
    val isQualityAuto: Boolean?,
    val videoQuality: Int?,
    val isStream: Boolean?,
    val label: String?,
    val sectionTitle: String?
)
