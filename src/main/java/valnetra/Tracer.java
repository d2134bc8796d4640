/*
 * Base tracer whose operations all do nothing: tag creation returns the shared NOOP_TAG, the
 * storage getter returns NOOP_STORAGE, and every record, install, start and stop method is empty.
 */
package valnetra;

public class Tracer {
  /**
   * Long.MIN_VALUE is the same id ValneTra.a passes to createTag.
   */
  static final TagId NOOP_TAG = new TagId("", Long.MIN_VALUE);
  static final Storage NOOP_STORAGE = new Storage(Long.MIN_VALUE);

  protected Tracer(TagId noopTag) {
    // Compares by reference, so construction needs the exact NOOP_TAG instance.
    if (noopTag != NOOP_TAG) {
      throw new AssertionError("nope");
    }
  }

  protected TagId createTag(String s, long l) {
    return NOOP_TAG;
  }

  protected Storage getStorage() {
    return NOOP_STORAGE;
  }

  protected void recordTag(String s, TagId tagId) {}

  protected void installStorage(Storage storage) {}

  protected void startTask(String task) {}

  protected void recordTagStart(String markerTask, TagId tagId) {}

  protected void stopTask(String task) {}

  protected void recordTagStop(String markerTask, TagId tagId) {}
}
