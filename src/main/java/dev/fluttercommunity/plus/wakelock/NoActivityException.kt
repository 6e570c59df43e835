// Thrown by WakeLockManager when no activity shows the engine.
package dev.fluttercommunity.plus.wakelock

class NoActivityException : Exception("wakelock requires a foreground activity")
