/*
 * Holds five read-only values: a tick count, a thread count and three memory figures. The Builder
 * takes them one setter at a time, and build() copies whatever it holds into a new MemoryStats.
 */
package unnamed

class MemoryStats constructor(
  val tickCount: Long,
  val threadCount: Int,
  val privateMemory: Long,
  val sharedMemory: Long,
  val memoryBytes: Long
) {

  class Builder constructor() {

    /**
     * Any field that is never set reaches build() with its starting value: -1 for the two counts
     * and Long.MIN_VALUE for the three memory figures.
     */
    private var tickCount: Long = -1

    private var threadCount: Int = -1

    private var privateMemory: Long = Long.MIN_VALUE

    private var sharedMemory: Long = Long.MIN_VALUE

    private var memoryBytes: Long = Long.MIN_VALUE

    fun build(): MemoryStats {
      return MemoryStats(
        tickCount, threadCount, privateMemory, sharedMemory, memoryBytes)
    }

    fun setMemoryBytes(memoryBytes: Long) {
      this.memoryBytes = memoryBytes
    }

    fun setPrivateMemory(privateMemory: Long) {
      this.privateMemory = privateMemory
    }

    fun setSharedMemory(sharedMemory: Long) {
      this.sharedMemory = sharedMemory
    }

    fun setThreadCount(threadCount: Int) {
      this.threadCount = threadCount
    }

    fun setTickCount(tickCount: Long) {
      this.tickCount = tickCount
    }
  }

  companion object
}
