// A DI factory: a provider that builds its value (dagger's Factory under the name the app's build
// gave it).
package unnamed;

public interface zi5<T> extends a1c<T> {
}
