/*
 * Renders the ActiveJobsFragment share sheet into composeDorraDex through DorraDexContent branch
 * 0; setContent replaces that view's previous content.
 */
package app.dashboard

import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.data.entities.dashboard.DorraDex

fun DorraDexContentBinder(fragment: ActiveJobsFragment, category: Category, dorraDex: DorraDex, owner: ShareCallback,) =
    fragment.binding.composeDorraDex.setContent {
        // The fragment goes into the owner slot and the parameter named owner into callbacks,
        // matching branch 0's casts.
        DorraDexContent(
            category = category,
            dorraDex = dorraDex,
            owner = fragment,
            callbacks = owner,
            index = 0
        ).Content()
    }
