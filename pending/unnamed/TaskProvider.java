package unnamed;

public interface TaskProvider {
    Task<ClientInfo> fetchTask();
}
