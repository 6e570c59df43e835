/*
 * Turns a stream of locations into processor states, picks a location group for each state, and
 * emits diagnostics about those choices. The init block builds one set of group rules and shares
 * it with the input state source, the state processor and the priority provider. The state
 * processor gets a threshold or divergence jump policy, chosen from the config. startProcessing
 * chains these steps: it stores each state as the latest, pairs it with the previous selection,
 * updates source priorities, and expands each update into zero to two diagnostics. getName reads
 * only the stored state, so it lists no groups until the first state arrives.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import ru.yandex.taxi.locationsdk.common_utils.flatMapIterable
import ru.yandex.taxi.locationsdk.core.processor.InputSourcePriority
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.OnJumpOrDivergenceProcessorConfig
import ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.diagnostics.describeTo
import unnamed.Clock
import unnamed.DiagnosticSource
import unnamed.DivergenceJumpPolicy
import unnamed.GroupChangeTracker
import unnamed.Location
import unnamed.Location.Source as LocationSource
import unnamed.ProcessorState
import unnamed.StateProcessor
import unnamed.StateUpdate
import unnamed.SuspendingFlow
import unnamed.ThresholdJumpPolicy
import unnamed.findLaterTimestamp
import unnamed.groupRules
import unnamed.hasGroupChanged
import unnamed.highPrioritySources
import unnamed.isPrimaryGroupSelected
import unnamed.lowPrioritySources
import unnamed.mediumPrioritySources
import unnamed.toDiagnostic

internal class ProcessorImpl(
    private val timestampSelector: TimestampSelector,
    clock: Clock,
    config: OnJumpOrDivergenceProcessorConfig,
    locations: SuspendingFlow<Location>,
) : DiagnosticSource {

    private val locations = locations

    private val inputStateSource: CombinedInputStateSource
    private val stateProcessor: StateProcessor
    private val priorityProvider: InputSourcePriorityProvider

    init {
        // The rules are computed once and reused below, so the state source, the divergence policy
        // and the state processor all judge groups the same way.
        val rules = groupRules(config)
        inputStateSource = CombinedInputStateSource(
            groupStateSource = GroupStateSource(timestampSelector, clock),
            timeouter = config.timeout,
            groupRules = rules,
        )
        // The Threshold case carries its own thresholds; Divergence is a plain object and relies
        // on the shared group rules instead.
        stateProcessor = StateProcessor(
            policy = when (val jumpDetection = config.jumpDetection) {
                is OnJumpOrDivergenceProcessorConfig.JumpDetection.Threshold -> ThresholdJumpPolicy(
                    thresholds = jumpDetection.thresholds,
                    timestampSelector = timestampSelector,
                )
                OnJumpOrDivergenceProcessorConfig.JumpDetection.Divergence -> DivergenceJumpPolicy(
                    groupRules = rules,
                )
            },
            groupRules = rules,
            selectionAwareFilterProvider = GroupChangeTracker(
                timestampSelector = timestampSelector,
            ),
        )

        priorityProvider = InputSourcePriorityProvider(
            primarySources = config.highPrioritySources(),
            alternativeSources = config.mediumPrioritySources(),
            referenceSources = config.lowPrioritySources(),
            priorityConfig = config.priority,
        )
    }

    @Volatile
    private var latestState: ProcessorState? = null

    override fun startProcessing(): SuspendingFlow<DiagnosticSource.Diagnostic> {
        // latestState is set before selection runs, so getName can describe a state whose
        // selection is not yet computed; priorities are updated only after the selection exists.
        val stateUpdates = inputStateSource.observeStates(locations)
            .onEach { latestState = it }
            .toStateUpdateFlow()
            .onEach { priorityProvider.emitSelection(it.isPrimaryGroupSelected()) }
        // Each update yields a list of zero, one or two diagnostics, which is flattened into one
        // stream in list order.
        return stateUpdates.flatMapIterable { stateUpdate ->
            collectOutputs(stateUpdate)
        }
    }

    private fun collectOutputs(stateUpdate: StateUpdate): Iterable<DiagnosticSource.Diagnostic> =
        buildList {
            // The later-timestamp diagnostic is added first and the state update second, and the
            // update is added only when the selected group changed.
            stateUpdate.findLaterTimestamp(timestampSelector)
                ?.let { add(it.toDiagnostic()) }
            if (stateUpdate.hasGroupChanged()) {
                add(stateUpdate)
            }
        }

    // Pairs every new state with the group selected for the previous one.
    private fun SuspendingFlow<ProcessorState>.toStateUpdateFlow(): SuspendingFlow<StateUpdate> = this
        .runningFold<ProcessorState, StateUpdate?>(
            initial = null,
        ) { stateUpdate, state ->
            stateUpdate?.newSelection.let { oldSelection ->
                val newSelection = stateProcessor.selectGroup(state, oldSelection)
                // oldSelection is null only for the first state. For states s1 and s2 the fold
                // emits null, then (null, sel1, s1), then (sel1, sel2, s2), and filterNotNull
                // drops the leading null.
                StateUpdate(oldSelection, newSelection, state)
            }
        }
        .filterNotNull()

    override val name: String get() {
        // Reading the volatile field once means the null check and describeTo see the same state.
        val state = latestState
        return buildString {
            append("JDSBAP_ktx{\n")
            // With no state yet, the name is just the prefix line and the closing brace.
            if (state != null) {
                state.describeTo(this)
            }
            append("\n}")
        }
    }

    override val activeSources: SuspendingFlow<Map<LocationSource, InputSourcePriority.Active>> get() =
        priorityProvider.observeSourcePriorities()
}
