// Stands in for binaryprefs' ExceptionHandler (com.github.yandextaxitech:binaryprefs, not on Maven
// Central), which the app's build renamed (also seen as fa5): told of each failure of the store.
package unnamed;

public interface ErrorListener {
    void handle(Exception exception);
}
