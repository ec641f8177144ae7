// Stand-in for the InMobi SDK's ThinICE session manager: sends no data.
package app.ads;

public final class ThinIceSessionManager {
    private static boolean running;

    public static void sendData(String payload) {
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean value) {
        running = value;
    }

    public static void reset() {
    }
}
