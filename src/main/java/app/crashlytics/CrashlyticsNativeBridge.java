/*
 * Stands in for a native crash component that is delivered later by a deferred provider. When the
 * provider delivers it, the component is kept in an atomic reference. Until then the queries
 * return false, and getSessionFiles returns a files object whose getters all return null. Opening
 * a session is not sent to the stored reference; it is registered with the deferred provider so
 * that it runs once the component exists.
 */
package app.crashlytics;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import components.DeferredProvider;
import components.ProviderRef;
import model.SessionInfo;

public final class CrashlyticsNativeBridge implements NativeCrashBridge {
    private static final NativeFiles NULL_FILES = new NullNativeFiles();

    private final DeferredProvider<NativeCrashBridge> deferredProvider;
    /**
     * Null until the deferred provider delivers. The query methods read it without locking and
     * then use a local copy.
     */
    private final AtomicReference<NativeCrashBridge> nativeComponent = new AtomicReference<>(null);

    public CrashlyticsNativeBridge(DeferredProvider<NativeCrashBridge> deferredProvider) {
        this.deferredProvider = deferredProvider;
        this.deferredProvider.whenAvailable((provider) -> onNativeAvailable(provider));
    }

    private void onNativeAvailable(ProviderRef<NativeCrashBridge> ref) {
        Logger.getLogger().debug("Crashlytics native component now available.");
        nativeComponent.set(ref.get());
    }

    private static void forwardOpenSession(String sessionId, String generator, long timestamp, SessionInfo info, ProviderRef<NativeCrashBridge> ref) {
        ((NativeCrashBridge) ref.get()).openSession(sessionId, generator, timestamp, info);
    }

    @Override
    public NativeFiles getSessionFiles(String sessionId) {
        NativeCrashBridge component = nativeComponent.get();
        // Before the component arrives, callers get the shared null-files object rather than null,
        // so each file getter's result still needs a null check.
        return component == null ? NULL_FILES : component.getSessionFiles(sessionId);
    }

    @Override
    public boolean isNativeAvailable() {
        NativeCrashBridge component = nativeComponent.get();
        return component != null && component.isNativeAvailable();
    }

    @Override
    public boolean hasNativeSession(String sessionId) {
        NativeCrashBridge component = nativeComponent.get();
        return component != null && component.hasNativeSession(sessionId);
    }

    @Override
    public void openSession(String sessionId, String generator, long timestamp, SessionInfo info) {
        Logger.getLogger().info("Deferring native open session: " + sessionId);
        // Queued on the provider instead of calling the stored reference, so a session opened
        // before the component arrives is still forwarded afterwards.
        deferredProvider.whenAvailable((provider) -> {
            forwardOpenSession(sessionId, generator, timestamp, info, provider);
        });
    }

    /**
     * Every getter returns null, and one shared instance serves all sessions while no native
     * component is present.
     */
    private static final class NullNativeFiles implements NativeFiles {
        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }

        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }
    }
}
