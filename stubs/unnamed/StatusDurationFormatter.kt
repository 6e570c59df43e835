// Stand-in for the chat SDK's StatusDurationFormatter (the rest of the maker's library): the save-preset dialog's
// duration rows' deadline text, as the deadline-string use case the first commit's duration adapter takes gives it;
// it keeps the durations provider and resources it is given.
package unnamed

import android.content.res.Resources

class StatusDurationFormatter(val durationsProvider: StatusDurationsProvider, val resources: Resources) : GetDeadlineStringUseCase()
