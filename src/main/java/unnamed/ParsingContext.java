/*
 * What a div parser works with: the error logger (its callers say logger and environment) and
 * whether a field missing from the JSON takes the parent template's value (allowOverride, topLevel).
 */
package unnamed;

public final class ParsingContext {
    private final ParsingErrorLogger logger;
    private final boolean allowOverride;

    public ParsingContext(ParsingErrorLogger logger, boolean allowOverride) {
        this.logger = logger;
        this.allowOverride = allowOverride;
    }

    public ParsingErrorLogger getLogger() {
        return logger;
    }

    public ParsingErrorLogger getEnvironment() {
        return logger;
    }

    public boolean getAllowOverride() {
        return allowOverride;
    }

    public boolean getTopLevel() {
        return allowOverride;
    }
}
