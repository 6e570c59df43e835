/*
 * The value CrashReportFile.create gives: a session, a name and a file.
 */
package unnamed;

import java.io.File;

/**
 * An immutable value holding a CrashReportFile's session, name and file; each getter returns
 * exactly what the constructor stored, so a null argument comes back as null.
 */
final class CrashReportFileValue extends CrashReportFile {
    private final CrashReport session;
    private final String name;
    private final File file;

    CrashReportFileValue(CrashReport session, String name, File file) {
        this.session = session;
        this.name = name;
        this.file = file;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public CrashReport getSession() {
        return session;
    }
}
