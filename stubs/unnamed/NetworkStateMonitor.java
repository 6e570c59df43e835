// Stand-in for the chat SDK's NetworkStateMonitor (the rest of the maker's library): a type the profile graph holds a provider of.
package unnamed;

public class NetworkStateMonitor {
}
