package app.ads;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MicIntensityMonitor {
    static AudioRecord recorder = null;
    static volatile boolean recording;
    static List listeners = new CopyOnWriteArrayList();
    private static Timer pollTimer;
    private static long pollIntervalMs = 50L;
    private static int[] sampleRates = new int[]{8000, 11025, 22050, 44100};

    /**
     * Only the first listener creates the recorder and starts polling every 50 ms, with no initial
     * delay. The list accepts duplicates, so a listener added twice must be removed twice before
     * recording stops.
     */
    public static void addListener(MicListener l) {
        listeners.add(l);
        if(listeners.size() == 1) {
            recorder = createRecorder();
            pollTimer = new Timer();
            pollTimer.scheduleAtFixedRate(new MicIntensityTask(), 0L, pollIntervalMs);
        }

    }

    /**
     * Removing the last listener clears recording, which ends the task's read loop; the task then
     * stops and releases the recorder it read. A recorder that is not being read is stopped and
     * released here. The timer is cancelled either way. Failures in this shutdown are printed and
     * do not propagate.
     */
    public static void removeListener(MicListener l) {
        listeners.remove(l);
        if(listeners.size() == 0 && pollTimer != null) {
            boolean taskReleases = recording;
            if(recording) {
                recording = false;
            }

            try {
                if(!taskReleases && recorder != null) {
                    recorder.stop();
                    recorder.release();
                }
                pollTimer.cancel();
                pollTimer.purge();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

        }
    }

    // Tries every sample rate, audio format and channel setting until a recorder initializes
    private static AudioRecord createRecorder() {
        int[] rates = sampleRates;
        int rateCount = sampleRates.length;

        for(int rateIndex = 0; rateIndex < rateCount; ++rateIndex) {
            int rate = rates[rateIndex];
            short[] audioFormats = new short[]{AudioFormat.ENCODING_PCM_8BIT, AudioFormat.ENCODING_PCM_16BIT};
            int formatCount = audioFormats.length;

            for(int formatIndex = 0; formatIndex < formatCount; ++formatIndex) {
                short audioFormat = audioFormats[formatIndex];
                short[] channelConfigs = new short[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO};
                int configCount = channelConfigs.length;

                for(int configIndex = 0; configIndex < configCount; ++configIndex) {
                    short channelConfig = channelConfigs[configIndex];

                    try {
                        int bufferSize = AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat);
                        // ERROR_BAD_VALUE means this combination is unsupported.
                        if(bufferSize != AudioRecord.ERROR_BAD_VALUE) {
                            AudioRecord candidate = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, rate, channelConfig, audioFormat, bufferSize);
                            if(candidate.getState() == AudioRecord.STATE_INITIALIZED) {
                                return candidate;
                            }
                            candidate.release();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return null;
    }
}
