package stubs.host;

import com.evnolia.am.lib.PlatformAttributes;

import java.util.Properties;

/**
 * STAND-IN for the program's Windows host.
 *
 * A whole JVM run with a Windows os.name breaks the JDK on Linux (AWT and sockets fail). This
 * launcher gives a Windows os.name to PlatformAttributes alone, on its first read of the
 * property, so that the analyzer and the Data Server take their Windows LAN path (the native
 * library AMNATDC1, stood in for by stubs/native/AMNATDC1.c); every other reader, and every
 * later read, gets the real value. It then calls the real main with the remaining arguments.
 *
 * Usage: java -Djava.library.path=DIR -cp CLASSES stubs.host.WindowsHost server|analyzer [options]
 */
public final class WindowsHost {

    /** An os.name that PlatformAttributes takes for Windows. */
    static final String WINDOWS_OS_NAME = "Windows XP";

    private WindowsHost() {
    }

    public static void main(String[] args) throws Throwable {
        if (args.length == 0 || !("server".equals(args[0]) || "analyzer".equals(args[0]))) {
            System.err.println("usage: stubs.host.WindowsHost server|analyzer [options]");
            System.exit(2);
        }
        String[] rest = new String[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);

        installWindowsName();
        if ("server".equals(args[0])) {
            com.evnolia.am.server.ServerMain.main(rest);
        } else {
            com.evnolia.am.analyzer.AnalyzerSession.main(rest);
        }
    }

    /**
     * Replaces the system properties by a copy that answers the first os.name read made by
     * PlatformAttributes with a Windows name and is a plain copy of the real properties
     * otherwise.
     */
    static void installWindowsName() {
        Properties host = new Properties() {
            private boolean bFirstReadDone = false;

            @Override
            public synchronized String getProperty(String key) {
                if (!bFirstReadDone && "os.name".equals(key) && calledByPlatformAttributes()) {
                    bFirstReadDone = true;
                    return WINDOWS_OS_NAME;
                }
                return super.getProperty(key);
            }

            private boolean calledByPlatformAttributes() {
                Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                        .walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                                .filter(c -> c != getClass() && c != Properties.class && c != System.class)
                                .findFirst().orElse(null));
                return caller == PlatformAttributes.class;
            }
        };
        host.putAll(System.getProperties());
        System.setProperties(host);
    }
}
