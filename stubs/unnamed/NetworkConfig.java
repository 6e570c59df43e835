// Stand-in for the chat SDK's NetworkConfig (the rest of the maker's library): a type the profile graph holds a provider of.
package unnamed;

public class NetworkConfig {
}
