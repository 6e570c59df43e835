/*
 * Abstract per-character predicate; forChar builds a SingleCharMatcher for one given character.
 */
package unnamed;

import org.jspecify.nullness.NullMarked;

@NullMarked
public abstract class CharMatcher {
    protected CharMatcher() {
    }

    public abstract boolean matches(char c);

    public static CharMatcher forChar(char c) {
        return new SingleCharMatcher(c);
    }
}
