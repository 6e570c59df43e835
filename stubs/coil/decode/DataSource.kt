// Stand-in for Coil (an AAR): where loaded data came from.
package coil.decode

enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }
