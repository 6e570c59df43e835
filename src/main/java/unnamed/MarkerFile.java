/*
 * Tracks a flag as the presence of a named file from FileStorage; createMarker, isPresent and
 * remove each look the file up again by name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

class MarkerFile {
    private final FileStorage fileStore;
    private final String markerName;

    public MarkerFile(String markerName, FileStorage fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }

    private File getMarkerFile() {
        return this.fileStore.getFile(this.markerName);
    }

    public boolean createMarker() {
        try {
            // createNewFile is atomic and returns false when the file already exists, so a second
            // call reports false without error; an IOException is logged and also gives false.
            return getMarkerFile().createNewFile();
        } catch (IOException e) {
            Logger2 logger2 = Logger2.getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append("Error creating marker: ");
            sb.append(this.markerName);
            logger2.errorWithThrowable(sb.toString(), e);
            return false;
        }
    }

    public boolean isPresent() {
        return getMarkerFile().exists();
    }

    public boolean remove() {
        // Returns false if the file was missing or could not be deleted.
        return getMarkerFile().delete();
    }
}
