/*
 * Exposes device and app values kept by AppDataStore to the UI layer. Reads pass straight through
 * as flows, and each write runs in a coroutine tied to this ViewModel's lifetime. Nothing is
 * cached here, so every read and write goes directly to the store.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.text.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DataStoreViewModel(
    private val appDataStore: AppDataStore
) : ViewModel() {

   /**
    * Each getter returns the store's flow on every access instead of keeping its own copy, so the
    * store alone decides what collectors receive and when.
    */
   val advertisingId: Flow<String?>
        get() = appDataStore.advertisingId

    val carrier: Flow<String?>
        get() = appDataStore.carrier

    val appVersion: Flow<String?>
        get() = appDataStore.appVersion

    val extraData: Flow<String?>
        get() = appDataStore.extraData

    val manufactureName: Flow<String?>
        get() = appDataStore.manufactureName

    val modelName: Flow<String?>
        get() = appDataStore.modelName

    val osVersion: Flow<String?>
        get() = appDataStore.osVersion

    /**
     * Each setter returns the launched Job, so a caller can join it before reading the value back.
     * The write is cancelled if the ViewModel is cleared before it finishes.
     */
    fun setAdvertisingId(
        name: String
    ) = viewModelScope.launch {
        appDataStore.setAdvertisingId(name)
    }

    fun setCarrier(value: String) = viewModelScope.launch {
        appDataStore.setCarrier(value)
    }

    fun setAppVersion(
        name: String
    ) = viewModelScope.launch {
        appDataStore.setAppVersion(name)
    }

    fun setExtraData(
        name: String
    ) = viewModelScope.launch {
        appDataStore.setExtraData(name)
    }

    fun setManufactureName(
        name: String
    ) = viewModelScope.launch {
        appDataStore.setManufactureName(name)

    }

    fun setModelName(
        name: String
    ) = viewModelScope.launch {
        appDataStore.setModelName(name)
    }

    fun setOsVersion(
        name: String
    ) = viewModelScope.launch {
        appDataStore.setOsVersion(name)
    }


}
