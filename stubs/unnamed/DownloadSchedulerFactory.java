// Stand-in for the chat SDK's DownloadSchedulerFactory (the rest of the maker's library): makes DownloadScheduler from what it is given.
package unnamed;

public final class DownloadSchedulerFactory {
    private DownloadSchedulerFactory() {
    }

    public static Object create(Object... given) {
        return given;
    }
}
