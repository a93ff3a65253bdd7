/*
 * Writes the result of a multi-select picker into the job post on the second posting page, with
 * clickid choosing the target. Case 0 turns the selected responsibilities into suggestedJds ids
 * and into a label/id JSON array kept in questionsJson. Every other case turns the selected assets
 * into ids and keeps two id lists, salaryOptions and selectableItems; their concatenation becomes
 * jobPost.assets. jobRef is shared with the caller, and a new coroutine is stored in it only when
 * none exists or the previous one has completed.
 */
package app.postjob.ui

import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.base.entitiesv2.Asset
import com.lanletra.recruiter.data.entitiesv2.JdMetaData
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class SelectionCallback(private val page: PostJobPageTwo,private val jobRef: Ref.ObjectRef<Job?>,private val  clickid: Int) :
    Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when(clickid){
            0->{
                val responsibility = result as HashSet<JdMetaData>
                if(responsibility.isNotEmpty()) {
                    // map runs once per item, so each entry is appended to the JSON array while
                    // its id is collected. The filled array is then assigned to questionsJson.
                    page.questionsJson = JSONArray().also {array->
                        page.jobPost.suggestedJds = responsibility.map{data->
                            array.put(JSONObject().apply {
                                put("label",data.label)
                                put("id",data.id)
                            })
                            data.id
                        }
                    }
                    if(jobRef.element==null||jobRef.element!!.isCompleted)
                    jobRef.element = page.lifecycleScope.launch {
                    }
                }else{
                    // An empty selection clears the ids but leaves questionsJson unchanged.
                    page.jobPost.suggestedJds = emptyList()
                }
                page.updateRequirementError()
            }
            1->{
                result as HashSet<Asset>
                result.also { assets->
                    page.hideLayout()
                    page.benefitsArray = JSONArray().also {array->
                        page.jobPost.assets = assets.map{
                            array.put(JSONObject().apply {
                                put("label",it.label)
                                put("id",it.id)
                            })
                            // An asset without an id is recorded as 0.
                            it.id?:0
                        }
                    }
                    page.salaryOptions = assets.map { it.id?:0 }.toMutableList()
                    if(jobRef.element==null || jobRef.element!!.isCompleted)
                    jobRef.element = page.lifecycleScope.launch {
                    }
                    // This line replaces the list built just above. Case 1 puts salaryOptions
                    // first, so [1,2] and [5] give [1,2,5], while the else case puts
                    // selectableItems first.
                    page.jobPost.assets = listOf(page.salaryOptions,page.selectableItems).flatten()
                    page.updateAssetsError()
                }
            }

            else->{
                result as HashSet<Asset>
                result.also { assets->
                    page.hideLayout()
                    page.jobPost.assets = assets.map{
                        // This branch appends to the existing benefitsArray instead of building a
                        // new one, and adds nothing when benefitsArray is null.
                        page.benefitsArray?.put(JSONObject().apply {
                            put("label",it.label)
                            put("id",it.id)
                        })
                        it.id?:0
                    }
                    page.selectableItems = assets.map { it.id?:0 }.toMutableList()
                    // jobPost.assets is first set from these assets alone, then overwritten here
                    // with both id lists.
                    page.jobPost.assets = listOf(page.selectableItems,page.salaryOptions).flatten()
                    if(jobRef.element==null || jobRef.element!!.isCompleted)
                    jobRef.element = page.lifecycleScope.launch {
                    }
                    page.updateAssetsError()
                }
            }
        }
    }
}
