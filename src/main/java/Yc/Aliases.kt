package Yc

import app.screening2.QuestionMetadata
import com.lanletra.recruiter.base.network.QuestionsAnswers

/** The screening question classes under their scrambled names. */
typealias g_2 = QuestionMetadata
typealias h_2 = app.screening2.KeyedLambda
typealias i_2 = app.screening2.ValueLambda

/** QuestionMetadata's question under the name the compiled-form code reads. */
val QuestionMetadata.b: QuestionsAnswers get() = question
