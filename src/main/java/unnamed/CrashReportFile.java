/*
 * Describes a crash report file by its report, name and File; create returns the
 * CrashReportFileValue implementation.
 */
package unnamed;

import java.io.File;

public abstract class CrashReportFile {
    public static CrashReportFile create(CrashReport session, String filename, File file) {
        return new CrashReportFileValue(session, filename, file);
    }

    public abstract File getFile();

    public abstract String getName();

    public abstract CrashReport getSession();
}
