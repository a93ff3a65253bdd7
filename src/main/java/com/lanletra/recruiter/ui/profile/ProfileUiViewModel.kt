/*
 * Holds each profile field as its own Compose state, plus StateFlows for the user and the credits
 * card, so ProfileScreen redraws on any single change. The defaults are empty strings, false,
 * null, 0 or Color.Unspecified, and the screen draws these as blank until they are filled.
 */
package com.lanletra.recruiter.ui.profile

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.flow.MutableStateFlow
import profile.credits.ProfileCredCardUiState

/**
 * State of the profile screen (ProfileFragment fills it from the stored user, ProfileScreen draws
 * it): personal details, company contact details, the company document and the credits card.
 */
class ProfileUiViewModel : ViewModel() {
    /**
     * Null until a user is put in.
     */
    val userFlow = MutableStateFlow<User?>(null)
    val isUploading = mutableStateOf(false)

    val profileImage = mutableStateOf("")
    val fullName = mutableStateOf("")
    val email = mutableStateOf("")
    val emailVerified = mutableStateOf(false)
    val phone = mutableStateOf("")
    val hiringIn = mutableStateOf<List<Any?>>(emptyList())
    val subtitle = mutableStateOf("")
    val isConsultant = mutableStateOf<Boolean?>(null)
    val creditState = MutableStateFlow(ProfileCredCardUiState())

    val companyEmail = mutableStateOf("")
    val companyWebsite = mutableStateOf("")
    val companyAbout = mutableStateOf("")
    val companySize = mutableStateOf(0)
    /**
     * This is the only nullable company field, and the screen shows null as empty.
     */
    val companyAddress = mutableStateOf<String?>(null)
    val companyLogo = mutableStateOf("")

    /**
     * Gates whether the screen draws the document fields below at all.
     */
    val hasDocument = mutableStateOf(false)
    val documentFileName = mutableStateOf("")
    val documentLabel = mutableStateOf("")
    val documentNo = mutableStateOf("")
    /**
     * While unspecified, the status text keeps its default colour until a colour is set.
     */
    val statusColor = mutableStateOf(Color.Unspecified)
    val statusBackgroundColor = mutableStateOf(Color.Unspecified)
    val statusText = mutableStateOf("")
    val statusMessage = mutableStateOf("")
}
