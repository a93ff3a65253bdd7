/*
 * Backs the screening-question screens. Each public method starts a coroutine in viewModelScope,
 * calls ScreeningRepository once and turns the ApiResult into observable state. The job header
 * text and the job's question list share screeningQuestionsUIState, and each writer copies in only
 * its own fields. Candidate questions go to a separate flow. Submitted questions publish the
 * repository's raw result through submitScreeningState.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Bb.ApiResult
import Bb.EmptyCreditState
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.screening2.QuestionMetadata
import app.screening2.ScreeningUiState
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.PostScreeningQuestionRequestBody
import com.lanletra.recruiter.base.network.ScreeningQuestionsResponse
import com.lanletra.recruiter.data.repository.ScreeningRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ScreeningViewModel(
    private val screeningRepository: ScreeningRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _jobDetailsH1State = mutableStateOf<ApiResult<*>>(Loading)
    val jobDetailsH1State: State<ApiResult<*>> = _jobDetailsH1State

    /**
     * LiveData, unlike the Compose states above, and it starts at EmptyCreditState rather than
     * Loading until the first submission result arrives.
     */
    private val _submitScreeningState = MutableLiveData<ApiResult<*>>(EmptyCreditState )
    val submitScreeningState: LiveData<ApiResult<*>> = _submitScreeningState

    private val _questionsListState = mutableStateOf<ApiResult<*>>(Loading)
    val questionsListState: State<ApiResult<*>> = _questionsListState

    private val _candidateAnswersListState = mutableStateOf<ApiResult<*>>(Loading)
    val candidateAnswersListState: State<ApiResult<*>> = _candidateAnswersListState

    /**
     * Written by getJobDetailsH1 (jobDetailH1text) and by getQuestionsList (questionLoadingState
     * and questionsList). Its header text starts as an empty string.
     */
    val screeningQuestionsUIState = MutableStateFlow(ScreeningUiState(Loading,"", emptyList()))

    /**
     * Filled only by getCandidateScreeningQuestions, which never sets the header text, so it stays
     * null.
     */
    val candidateScreeningQuestionsUIState = MutableStateFlow(ScreeningUiState(Loading,null, emptyList()))


    private fun getJobDetailString(job: JobPost): String {

        val jobTitle: String? = job.jobTitle
        val salary =  "${salaryFormatter(job.minSal?.toLongOrNull() ?: 0)} - ${salaryFormatter(job.maxSal?.toLongOrNull() ?: 0)}"
        val openings = if (job.noOfOpenings == 1) " opening" else " openings"
        val openingsString = "${job.noOfOpenings}$openings"
        val completeLine = listOf(jobTitle, job.address, salary, openingsString).joinToString("  |  ")

        return completeLine
    }

    private fun salaryFormatter(salary: Long): String {
        // Builds a fresh US-locale formatter on each call. The pattern groups by thousands with no
        // decimals, so 1200000 becomes 1,200,000.
        val formatter: DecimalFormat = NumberFormat.getInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("##,###")
        val formattedNumber: String = formatter.format(salary)

        return "\u20B9 $formattedNumber"
    }

    fun getCandidateScreeningQuestions(jobId: String, userId: String){
        viewModelScope.launch {
            val result = screeningRepository.getCandidateScreeningQuestions(jobId,userId)
            if(result is Success) {
                // A null body leaves the list empty. Each question is keyed by its questionId (0
                // when absent) and counts as selected only when isSelected equals 1.
                val data = result.data as ScreeningQuestionsResponse?
                candidateScreeningQuestionsUIState.update {
                    it.copy(
                        questionLoadingState = result,
                        questionsList = data?.questionsList?.map { QuestionMetadata(it.questionId ?: 0, it, it.isSelected == 1) } ?: emptyList(),
                    )
                }
            } else if(result is ErrorResult) {
                // An error replaces any earlier list, so stale questions are not shown next to the
                // error state.
                candidateScreeningQuestionsUIState.update {
                    it.copy(
                        questionLoadingState = result,
                        questionsList = emptyList(),
                    )
                }
            } else if(result is Loading) {
            } else if(result is EmptyCreditState) {

            }
        }
    }

    fun getJobDetailsH1(jobId: String){
        viewModelScope.launch {
            val result = screeningRepository.getJob(jobId)
            if(result is Success) {
                // Only the header text changes. A Success with null data sets it to null, whereas
                // an error sets it to an empty string.
                val data = result.data as JobPost?
                screeningQuestionsUIState.update {
                    it.copy(
                        jobDetailH1text = data?.let { it1 -> getJobDetailString(it1) },
                    )
                }
            } else if(result is ErrorResult) {
                screeningQuestionsUIState.update {
                    it.copy(
                        jobDetailH1text = "",
                    )
                }
            } else if(result is Loading) {
            } else if(result == EmptyCreditState) {

            }
        }
    }

    fun getQuestionsList(jobId: String){
        viewModelScope.launch {
            screeningRepository.getScreeningQuestions(jobId).let { result ->
                if(result is Success) {
                    val data = result.data as ScreeningQuestionsResponse?
                    screeningQuestionsUIState.update {
                        it.copy(
                            questionLoadingState = result,
                            questionsList = data?.questionsList?.map { QuestionMetadata(it.questionId ?: 0, it, it.isSelected == 1) } ?: emptyList(),
                        )
                    }
                } else if(result is ErrorResult) {
                    screeningQuestionsUIState.update {
                        it.copy(
                            questionLoadingState = result,
                            questionsList = emptyList(),
                        )
                    }
                } else if(result is Loading) {
                } else if(result is EmptyCreditState) {

                }
            }
        }
    }

    /** Sends the chosen [questionIds] for the job the screen was opened with (its "jobId" argument). */
    fun submitSelectedQuestions(questionIds: List<Int>) {
        // If the saved state has no "jobId" entry, null is sent as the job id.
        submitScreeningQuestions(PostScreeningQuestionRequestBody(savedStateHandle.get<String>("jobId"), questionIds))
    }

    /**
     * No Loading value is posted before the request, so observers see only the final result, and
     * each call overwrites the previous one. The assignment runs on viewModelScope's main
     * dispatcher, as LiveData.value requires.
     */
    fun submitScreeningQuestions(request: PostScreeningQuestionRequestBody){
        viewModelScope.launch {
            screeningRepository.submitScreeningQuestions(request).let {
                _submitScreeningState.value = (it)
            }
        }
    }

}
