/*
 * Wraps an Android systrace section so it can be used with try-with-resources, beginning on
 * construction and ending on close.
 */
package app.core;

import android.os.Trace;

import platform.Platform;

import java.io.Closeable;

import common.FlagRegistry;
import common.Flag;

public final class TraceSection implements Closeable {
    private static final Flag<Boolean> tracingEnabled =
            FlagRegistry.getInstance().booleanFlag("nts.enable_tracing", true);
    /**
     * Remembered so close() ends a section only if the constructor began one, keeping begin and
     * end calls paired.
     */
    private final boolean sectionActive;

    public TraceSection(String name) {
        // Tracing needs both platform support and the flag, which defaults to on.
        sectionActive = Platform.supportsTracing()
                && tracingEnabled.get().booleanValue();

        if (sectionActive) {
            // Section names are limited to 127 characters
            Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
        }
    }

    @Override
    public final void close() {
        if (sectionActive) {
            Trace.endSection();
        }
    }
}
