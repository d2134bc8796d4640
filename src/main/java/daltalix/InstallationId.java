package daltalix;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Manages the installation identifier
 */
class InstallationId {

    /**
     * Cached for the whole process. It stays null after a failed read or write, so the next call
     * tries again.
     */
    private static String installationId;

    /**
     * Reads the file and returns the content.
     *
     * @param file The file to read from
     * @return The read value.
     * @throws IOException Thrown if some I/O error occurred.
     */
    private static String readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Reads the whole file in one go, so the ID is exactly the file content with nothing
            // trimmed.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes);
        } finally {
            f.close();
        }
    }

    /**
     * Writes a newly generated UUID to the file.
     *
     * @param file The file to write to.
     * @throws IOException Thrown if some I/O error occurred.
     */
    private static void writeNewId(File file) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        boolean written = false;
        try {
            // Writes the 36-character UUID text with no newline, so readFile returns it unchanged.
            fos.write(UUID.randomUUID().toString().getBytes());
            fos.close();
            written = true;
        } finally {
            if (!written) {
                try {
                    fos.close();
                } finally {
                    file.delete();
                }
            }
        }
    }

    /**
     * Gets the installation ID of the app. If the file "installation.id" in the local files
     * directory does not exist yet, a new ID is generated and written to it. The stored value
     * is cached and returned on later calls.
     *
     * @param context The current context.
     * @return The Installation ID, or null if it could not be read or written.
     */
    public static String getInstallationId(Context context) {
        // Only the first successful call touches the disk. Later calls return the cached value.
        if (installationId == null) {
            File dir = new File(context.getFilesDir(), "daltalix");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(dir, "installation.id");
            try {
                // An existing file is reused, so the ID stays the same across launches. A new one
                // is written only when the file is missing.
                if (!idFile.exists()) {
                    writeNewId(idFile);
                }
                installationId = readFile(idFile);
            } catch (Exception e) {
                Logger2.error(e + " when reding/writing installationId: " + e.getMessage());
            }
        }
        return installationId;
    }
}
