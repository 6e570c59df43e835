// Calls services by name: each name is served by the function registered under it.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCalls {
    private static final ConcurrentHashMap<String, ObjectFunction> services = new ConcurrentHashMap<>();

    public static void register(String name, ObjectFunction service) {
        services.put(name, service);
    }

    public static Object call(String name, ServiceSchema.Entry.Request request) {
        ObjectFunction service = services.get(name);
        if (service == null) {
            throw new IllegalArgumentException("No service " + name);
        }
        return service.invoke(request);
    }
}
