/*
 * Static facade that forwards each call to a single Tracer chosen once during class
 * initialisation. The static block loads an implementation class by name, checks that it extends
 * Tracer, and builds it through its TagId constructor with NOOP_TAG. Any failure falls back to a
 * base Tracer, so tracer is never null afterwards.
 */
package valnetra;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValneTra {
  private static Tracer tracer;

  // Uses the implementation class when it is on the classpath, else the no-op tracer.
  static {
    Level logLevel = Level.WARNING;
    Class<?> valneTraImpl = null;
    Throwable caught = null;
    try {
      valneTraImpl =
          Class.forName("io.valnetra.impl.SecretValneTraImpl$ValneTraImpl");
      caught = null;
    } catch (ClassNotFoundException ignored) {
      // A missing class is expected and logged at FINE; any other failure, including one during
      // construction, stays at WARNING.
      logLevel = Level.FINE;
      caught = ignored;
    } catch (Throwable t) {
      caught = t;
    }
    Tracer local = null;
    if (valneTraImpl != null) {
      try {
        // asSubclass throws ClassCastException when the class does not extend Tracer, and the
        // catch turns that into the fallback.
        Constructor<? extends Tracer> tracerCtor =
            valneTraImpl.asSubclass(Tracer.class)
                .getConstructor(TagId.class);
        local = tracerCtor.newInstance(Tracer.NOOP_TAG);
      } catch (Throwable t) {
        caught = t;
      }
    }
    if (local == null) {
      tracer = new Tracer(Tracer.NOOP_TAG);
    } else {
      tracer = local;
    }

    if (caught != null) {
      Logger.getLogger(ValneTra.class.getName())
          .log(logLevel, "Error during ValneTra.<clinit>", caught);
    }
  }

  private ValneTra() {}

  public static TagId a(String tag) {
    // Without a correlation id, Long.MIN_VALUE is passed as the id.
    return tracer.createTag(tag, Long.MIN_VALUE);
  }

  public static TagId b(String tag, long internalCorrelationId) {
    return tracer.createTag(tag, internalCorrelationId);
  }

  public static void c(String tag, TagId tagHandle) {
    tracer.recordTag(tag, tagHandle);
  }

  public static void d(Storage storage) {
    tracer.installStorage(storage);
  }

  public static Storage e() {
    return tracer.getStorage();
  }

  public static void f(String task) {
    tracer.startTask(task);
  }

  public static void g(String markerTask, TagId tagHandle) {
    tracer.recordTagStart(markerTask, tagHandle);
  }

  public static void h(String task) {
    tracer.stopTask(task);
  }

  public static void i(String markerTask, TagId tagHandle) {
    tracer.recordTagStop(markerTask, tagHandle);
  }
}
