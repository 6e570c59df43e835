// Stand-in for the chat SDK's ChoosePersonalStatusDialogDelegate (the rest of the maker's library): what the status dialog's rows ask for.
package unnamed

import com.yandex.messaging.ui.statuses.UserStatusViewData

interface ChoosePersonalStatusDialogDelegate {
    fun changeStatus(request: StatusChangeRequest, onFail: () -> Unit)

    fun selectStatus(status: UserStatusViewData.CustomStatusViewData)
}
