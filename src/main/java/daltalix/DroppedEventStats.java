/*
 * Keeps a running total of dropped events in a JSON object that is read from and written back to a
 * file in a "daltalix" folder under the app's files directory. load builds an instance from that
 * file and falls back to an empty object when the file is missing or cannot be parsed.
 * addDroppedEvents raises the in-memory total and then rewrites the whole file through save.
 */
package daltalix;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Keeps the overall count of dropped events and persists it to a file in the app's files directory.
 */
final class DroppedEventStats {
    /**
     * Kept only so that save can find the files directory after each update.
     */
    private final Context context;

    /**
     * Holds the total under "overallDroppedEvents"; save writes out this same object, so the value
     * put here is what ends up in the file.
     */
    private final JSONObject data;


    private DroppedEventStats(Context context, JSONObject data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Creates the "daltalix" directory if needed, then replaces the whole file with the JSON
     * text. Failures are only logged, so the in-memory count stays updated even when the write
     * fails.
     */
    private static void save(Context context, JSONObject data) {
        File dir = new File(context.getFilesDir(), "daltalix");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try (BufferedWriter fileWriter = new BufferedWriter(new FileWriter(new File(dir, "9373037302820")))) {
            fileWriter.write(data.toString());
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            Logger2.error(e + " when writing iol stats: " + e.getMessage());
        } catch (Exception e) {
            Logger2.error(e + " when writing iol stats: " + e.getMessage());
        }
    }

    /**
     * A missing file gives empty stats with nothing logged, while malformed JSON or any other
     * failure is logged and also gives empty stats, so callers always get an instance back.
     */
    static DroppedEventStats load(Context context) {
        File dir = new File(context.getFilesDir(), "daltalix");
        FileInputStream statsStream = null;
        try {
            statsStream = new FileInputStream(new File(dir, "9373037302820"));
            // The "\A" delimiter matches only the start of the input, so next() returns the entire
            // file as one token; an empty file makes next() throw, which the generic catch
            // handles.
            Scanner s = new Scanner(statsStream).useDelimiter("\\A");
            String jsonString = s.next();

            // If the top-level JSON value is not an object, the cast throws and the generic catch
            // returns empty stats.
            JSONObject data = (JSONObject) new JSONTokener(jsonString).nextValue();
            return new DroppedEventStats(context, data);
        } catch (FileNotFoundException e) {
            return new DroppedEventStats(context, new JSONObject());
        } catch (JSONException e) {
            Logger2.error(e + " when reading iol stats: " + e.getMessage());
            return new DroppedEventStats(context, new JSONObject());
        } catch (Exception e) {
            Logger2.error(e + " when reading iol stats: " + e.getMessage());
            return new DroppedEventStats(context, new JSONObject());
        } finally {
            // Only the underlying stream is closed here; a failure while closing is logged
            // verbosely and does not change the returned value.
            if (statsStream != null) {
                try {
                    statsStream.close();
                } catch (IOException e) {
                    VerboseLog.verbose(e + " while closing IOLStats inputstream");
                }
            }
        }
    }


    /**
     * A missing key counts as 0, so fresh or reset stats start from zero.
     */
    long getDroppedEvents() {
        return data.optLong("overallDroppedEvents", 0);
    }

    /**
     * Example: a stored total of 5 plus 3 puts 8 and rewrites the file; save still runs if the put
     * failed, writing the unchanged data.
     */
    void addDroppedEvents(long droppedEvents) {
        Logger2.logDebug("DaltaLix", "Add " + droppedEvents + " dropped events");
        long stat = getDroppedEvents() + droppedEvents;
        try {
            data.put("overallDroppedEvents", stat);
        } catch (JSONException e) {
            Logger2.error(e + " when incrementing overallDroppedEvents: " + e.getMessage());
        } catch (Exception e) {
            Logger2.error(e + " when incrementing overallDroppedEvents: " + e.getMessage());
        }
        save(context, data);
    }

}
