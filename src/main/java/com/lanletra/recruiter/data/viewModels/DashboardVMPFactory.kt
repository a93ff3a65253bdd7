/*
 * Creates ViewModels that all share one DashboardRepo, using reflection to call the requested
 * class's constructor.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletra.recruiter.data.repository.DashboardRepo

class DashboardVMPFactory(private val repo: DashboardRepo) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must have a public constructor taking exactly one DashboardRepo;
        // otherwise getConstructor throws.
        return modelClass.getConstructor(DashboardRepo::class.java).newInstance(repo)
    }
}
