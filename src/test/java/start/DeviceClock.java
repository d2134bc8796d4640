/*
 * Shifts the time that code in one class loader reads by an offset that can be changed, by
 * rewriting that code's bytecode while it runs. On its first call, moveOn installs a Java agent
 * and registers Rewrite for classes loaded later. It then retransforms the already loaded classes
 * that pass the same filters, and adds the duration to the offset. Rewritten calls land in
 * currentTimeMillis, calendar or clock, which all read the one shared offset, so every redirected
 * reader sees the same shifted time.
 */
package start;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * The wall clock of the start command's device (the `later` step). The app, the libraries it bundles and the
 * server replacement run in this process and read the time through System.currentTimeMillis(), new Date(),
 * Calendar.getInstance() and java.time's now(); once the clock moves on, those calls in the classes Robolectric's
 * sandbox loads (not the Android framework, whose clock Robolectric keeps) read this clock instead.
 */
public final class DeviceClock {
    private static final String NAME = "start/DeviceClock";
    /**
     * Milliseconds added to the real time; zero until moveOn runs. It is volatile so threads other
     * than the caller see each change.
     */
    private static volatile long offset;
    /**
     * The class loader whose classes get rewritten, taken from this class so that rewritten calls
     * to start/DeviceClock resolve to this same copy and its offset; null until the first moveOn.
     */
    private static ClassLoader sandbox;

    private DeviceClock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    public static Calendar calendar(Calendar calendar) {
        calendar.setTimeInMillis(currentTimeMillis());
        return calendar;
    }

    public static Clock clock() {
        // Shifts every instant by the offset in the default zone; with an offset of 86,400,000 ms,
        // LocalDate.now(clock) gives tomorrow.
        return Clock.offset(Clock.systemDefaultZone(), Duration.ofMillis(offset));
    }

    /** Moves the clock on; the first time, the calls of the classes loaded so far and from now on are rewritten. */
    static void moveOn(Duration duration) throws Exception {
        if (sandbox == null) {
            sandbox = DeviceClock.class.getClassLoader();
            Instrumentation instrumentation = ByteBuddyAgent.install();
            // The true flag lets this transformer also run on retransformation, which the loop
            // below relies on.
            instrumentation.addTransformer(new Rewrite(), true);
            List<Class<?>> loaded = new ArrayList<>();
            for (Class<?> type : instrumentation.getAllLoadedClasses()) {
                String name = type.getName().replace('.', '/');
                if (type.getClassLoader() != sandbox || !rewritten(name) || !instrumentation.isModifiableClass(type)) continue;
                // getAllLoadedClasses gives no bytes, so the class file is read from the loader to
                // run the same prefilter Rewrite uses.
                try (InputStream in = sandbox.getResourceAsStream(name + ".class")) {
                    if (in != null && readsClock(in.readAllBytes())) loaded.add(type);
                }
            }
            // Runs Rewrite over the already loaded classes; classes loaded after this pass through
            // it when they load.
            instrumentation.retransformClasses(loaded.toArray(new Class<?>[0]));
        }
        // Offsets add up: moveOn(1 day) then moveOn(2 hours) leaves 93,600,000 ms.
        offset += duration.toMillis();
    }

    private static boolean rewritten(String name) {
        // NAME is kept so this class's own System.currentTimeMillis call is not redirected to
        // itself, which would recurse without end.
        for (String kept : new String[] {"android/", "com/android/", "dalvik/", "libcore/", "org/robolectric/", "org/objectweb/", "net/bytebuddy/", "org/junit/", NAME}) {
            if (name.startsWith(kept)) return false;
        }
        return true;
    }

    private static boolean readsClock(byte[] bytes) {
        // ISO-8859-1 maps each byte to one char, so names in the constant pool can be searched as
        // text. A false match only costs a pass that changes nothing.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        return text.contains("currentTimeMillis") || text.contains("java/util/Date") || text.contains("Calendar") || text.contains("java/time/");
    }

    /** Replaces each call that reads the wall clock with one that reads this clock. */
    private static final class Rewrite implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            // Returning null leaves the class as it was loaded.
            if (loader != sandbox || name == null || !rewritten(name) || !readsClock(bytes)) return null;
            try {
                ClassReader reader = new ClassReader(bytes);
                // Passing the reader copies unchanged methods as they are. COMPUTE_MAXS recomputes
                // stack sizes, since the Date and now rewrites push one more value; no branches
                // are added, so the existing frames still fit.
                ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String method, String descriptor, String signature, String[] exceptions) {
                        return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, method, descriptor, signature, exceptions)) {
                            @Override
                            public void visitMethodInsn(int opcode, String owner, String called, String type, boolean isInterface) {
                                if (owner.equals("java/lang/System") && called.equals("currentTimeMillis")) {
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, NAME, called, type, false);
                                } else if (owner.equals("java/util/Date") && called.equals("<init>") && type.equals("()V")) {
                                    // new Date() has already pushed the new object; this pushes
                                    // the shifted time so that <init>(J)V, Date(long), runs
                                    // instead of the no-argument constructor.
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, NAME, "currentTimeMillis", "()J", false);
                                    super.visitMethodInsn(opcode, owner, called, "(J)V", false);
                                } else if (owner.endsWith("Calendar") && owner.startsWith("java/util/") && called.equals("getInstance")) {
                                    // The real getInstance runs with its own arguments. calendar
                                    // then resets that result's time and hands the same object on,
                                    // so every overload is covered.
                                    super.visitMethodInsn(opcode, owner, called, type, isInterface);
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, NAME, "calendar", "(Ljava/util/Calendar;)Ljava/util/Calendar;", false);
                                } else if (owner.startsWith("java/time/") && called.equals("now") && type.startsWith("()")) {
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, NAME, "clock", "()Ljava/time/Clock;", false);
                                    // Drops "()" and puts a Clock parameter in front. For example,
                                    // "()Ljava/time/Instant;" becomes
                                    // "(Ljava/time/Clock;)Ljava/time/Instant;", which is
                                    // Instant.now(Clock).
                                    super.visitMethodInsn(opcode, owner, called, "(Ljava/time/Clock;)" + type.substring(2), false);
                                } else {
                                    super.visitMethodInsn(opcode, owner, called, type, isInterface);
                                }
                            }
                        };
                    }
                }, 0);
                return writer.toByteArray();
            } catch (RuntimeException e) {
                // A class ASM cannot process is left unchanged and keeps the real clock.
                return null;
            }
        }
    }
}
