/*
 * Matches one character.
 */
package unnamed;

final class SingleCharMatcher extends CharMatcher {
    private final char match;

    SingleCharMatcher(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        // Exact char equality, so 'a' does not match 'A'; nothing is case-folded.
        return c == match;
    }
}
