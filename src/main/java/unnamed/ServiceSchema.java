// The schema of a service: an Entry's Request is what a call of the service is given.
package unnamed;

public final class ServiceSchema {
    public static final class Entry {
        public static class Request {
        }
    }
}
