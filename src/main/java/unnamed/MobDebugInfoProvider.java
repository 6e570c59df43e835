// Gives the network module's debug settings (MobSdkClient passes its default).
package unnamed;

public interface MobDebugInfoProvider {
    MobDebugInfo getDebugInfo();
}
