package app.ads;

import android.media.AudioRecord;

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
        AudioRecord temp = null;
        int[] tempSampleRate = sampleRates;
        int samplesBitDepth = sampleRates.length;

        for(int recorderSamplingRate = 0; recorderSamplingRate < samplesBitDepth; ++recorderSamplingRate) {
            int rate = tempSampleRate[recorderSamplingRate];
            short[] tempBD = new short[]{(short)3, (short)2};
            int microphoneReferenceSelected = tempBD.length;

            for(int channelCounter = 0; channelCounter < microphoneReferenceSelected; ++channelCounter) {
                short temo = tempBD[channelCounter];
                short[] recordSize = new short[]{(short)16, (short)12};
                int configCount = recordSize.length;

                for(int temp2 = 0; temp2 < configCount; ++temp2) {
                    short channelConfig = recordSize[temp2];

                    try {
                        int recordSize1 = AudioRecord.getMinBufferSize(rate, channelConfig, temo);
                        // -2 is AudioRecord.ERROR_BAD_VALUE, meaning this combination is
                        // unsupported.
                        if(recordSize1 != -2) {
                            AudioRecord temp21 = new AudioRecord(0, rate, channelConfig, temo, recordSize1);
                            if(temp21.getState() == 1) {
                                return temp21;
                            }
                            temp21.release();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return temp;
    }
}
