// A provider of a value (javax.inject's Provider under the name the app's build gave it); the
// sign-in library's DI providers take their parts through it.
package unnamed;

public interface a1c<T> {
    T get();
}
