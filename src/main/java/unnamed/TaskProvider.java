/*
 * Returns a Task from the Google Play services tasks library that completes with ClientInfo.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task<ClientInfo> fetchTask();
}
