// Stand-in for the chat SDK's StatusDurationsProvider (the rest of the maker's library): the durations a status may be
// saved for, over the status preferences it is given (kept as given).
package unnamed

class StatusDurationsProvider(val statusPreferences: StatusPreferences)
