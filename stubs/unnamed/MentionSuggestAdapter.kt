// Stand-in for the chat SDK's MentionSuggestAdapter (the maker's library): the suggested user ids
// as set, one plain row each; a tap on a row hands its id on.
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase

class MentionSuggestAdapter(
    displayUserObservable: DisplayUserObservable,
    calcCurrentUserWorkflowUseCase: CalcCurrentUserWorkflowUseCase,
    getDisplayUserStatusUseCase: GetDisplayUserStatusUseCase,
    statusesFeatureToggle: FeatureProvider<AaeFeature>,
    private val onClick: (String) -> Unit,
) : RecyclerView.Adapter<MentionSuggestAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var userIds: List<String> = emptyList()
        private set

    fun setUserIds(userIds: List<String>) {
        this.userIds = userIds
        notifyDataSetChanged()
    }

    override fun getItemCount() = userIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val userId = userIds[position]
        holder.text.text = userId
        holder.text.setOnClickListener { onClick(userId) }
    }
}
