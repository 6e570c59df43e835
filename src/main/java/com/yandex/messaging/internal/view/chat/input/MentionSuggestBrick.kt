/*
 * Shows mention suggestions for the chat input in a bottom sheet list. onSuggestQueryChanged
 * starts a search whose results go to setSuggestions. updateSuggestionsVisibility then syncs the
 * adapter and the sheet state with the current ids. Tapping an item calls applySuggestion, which
 * stops the search, empties the list and inserts the mention over the stored query range through
 * the controller attached in setInputTextController.
 */
package com.yandex.messaging.internal.view.chat.input

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.bricks.Brick
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.extension.view.hide
import com.yandex.messaging.internal.GetMentionSuggestUseCase
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AaeFeature
import unnamed.Assertions
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.DisplayUserObservable
import unnamed.FeatureProvider
import unnamed.MentionSuggestAdapter
import unnamed.MentionSuggestQuery
import unnamed.MentionSuggestReporter
import unnamed.ObserveMode

class MentionSuggestBrick(
    activity: Activity,
    private val chatRequest: ChatRequest,
    calcCurrentUserWorkflowUseCase: CalcCurrentUserWorkflowUseCase,
    private val getSuggestUseCase: GetMentionSuggestUseCase,
    getDisplayUserStatusUseCase: GetDisplayUserStatusUseCase,
    statusesFeatureToggle: FeatureProvider<AaeFeature>,
    displayUserObservable: DisplayUserObservable,
    private val reporter: MentionSuggestReporter,
) : Brick() {

    /**
     * Set at most once, because setInputTextController asserts that no other controller was
     * attached before.
     */
    private var inputTextController: InputTextController? = null
    /**
     * Only one search runs at a time. Each new query or chosen suggestion cancels the previous
     * job, so stale results cannot overwrite newer ones.
     */
    private var searchJob: Job? = null
    /**
     * Start and end of the typed query. They are kept so that the chosen mention replaces exactly
     * that text.
     */
    private var queryBound: QueryBound? = null
    /**
     * An empty list means the sheet is hidden.
     */
    private var userIds: List<String> = listOf()

    private val view: View = inflate(activity, ChatSearchLayout.msg_b_mentions_suggest)
    private val adapter =
        MentionSuggestAdapter(
            displayUserObservable = displayUserObservable,
            calcCurrentUserWorkflowUseCase = calcCurrentUserWorkflowUseCase,
            getDisplayUserStatusUseCase = getDisplayUserStatusUseCase,
            statusesFeatureToggle = statusesFeatureToggle,
        ) { applySuggestion(it) }
    /**
     * reverseLayout is true, so items are laid out from the bottom up, next to the input.
     */
    private val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, true)
    private val recyclerView = view.findViewById<RecyclerView>(ChatSearchIds.mentions_suggest_list)!!.apply {
        this.adapter = this@MentionSuggestBrick.adapter
        layoutManager = this@MentionSuggestBrick.layoutManager
        itemAnimator = null
    }
    private val bottomSheetBehavior = BottomSheetBehavior.from(recyclerView).apply {
        Q0(true)
        val itemHeight = activity.resources.getDimensionPixelSize(ObserveMode.mentions_suggest_item_height)
        // Four and a half items are visible in the collapsed state
        setPeekHeight(4 * itemHeight + itemHeight / 2)
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, slideOffset: Float) {
            }

            override fun onStateChanged(view: View, newState: Int) {
                // This covers both a swipe by the user and the hidden state requested when there
                // are no suggestions. The view becomes visible again when results arrive.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    hideView()
                }
            }
        })
    }

    override fun getContentView(): View {
        return view
    }

    override fun onStop() {
        super.onStop()
        // Emptying the list on stop hides the sheet.
        clearSuggestions()
    }

    fun setInputTextController(inputTextController: InputTextController) {
        // Repeat calls with the same controller are ignored, so the listener is never added twice.
        if (this.inputTextController === inputTextController) return
        Assertions.assertNull(this.inputTextController)
        this.inputTextController = inputTextController
        inputTextController.addListener(SuggestQueryListener(this, inputTextController))
    }

    fun onSuggestQueryChanged(query: String, queryBound: QueryBound) {
        reporter.onSuggestQuery()
        this.queryBound = queryBound
        searchJob?.cancel()
        searchJob = null
        // An empty query clears the list at once instead of starting a search.
        if (query.isNotEmpty()) {
            searchJob = getSuggestUseCase
                .execute(MentionSuggestQuery(query, chatRequest))
                .onEach { setSuggestions(it) }
                .launchIn(brickScope)
        } else {
            clearSuggestions()
        }
    }

    fun setSuggestions(userIds: List<String>) {
        this.userIds = userIds
        updateSuggestionsVisibility()
    }

    private fun applySuggestion(userId: String) {
        // Cancelling first keeps a late search result from reopening the sheet after a choice is
        // made.
        searchJob?.cancel()
        searchJob = null
        userIds = listOf()
        updateSuggestionsVisibility()
        // Without a controller or a stored range nothing is inserted, but the list is still
        // cleared.
        val controller = inputTextController ?: return
        Assertions.assertNotNull(queryBound)
        val queryBound = this.queryBound ?: return
        controller.insertMention(
            queryBound.start,
            queryBound.end,
            userId
        )
    }

    private fun clearSuggestions() {
        userIds = listOf()
        updateSuggestionsVisibility()
    }

    private fun updateSuggestionsVisibility() {
        adapter.setUserIds(userIds)
        val totalCount = userIds.size
        if (totalCount == 0) {
            reporter.onSuggestHidden()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            reporter.onSuggestShown()
            // The view is made visible before the state changes, since hideView may have hidden it
            // earlier.
            this.view.visibility = View.VISIBLE
            bottomSheetBehavior.state =
                if (totalCount <= 4) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            // Passes the last index, for example 6 when there are 7 results.
            layoutManager.n3(totalCount - 1, 0)
        }
    }

    private fun hideView() {
        view.hide()
    }
}
