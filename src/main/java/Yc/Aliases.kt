package Yc

import app.screening2.QuestionMetadata
import com.lanletra.recruiter.base.network.QuestionsAnswers

/** QuestionMetadata's question under the name the compiled-form code reads. */
val QuestionMetadata.b: QuestionsAnswers get() = question
