package app.ads;

import android.media.AudioRecord;

import com.inmobi.re.container.IMWebView;

import java.util.Iterator;
import java.util.TimerTask;

final class MicIntensityTask extends TimerTask {
    @Override
    public final void run() {
        // The read loop below runs until recording is cleared. A single run therefore occupies the
        // timer's only thread, and later fixed-rate ticks wait behind it. The recorder is read
        // once, so a later listener's recorder is not released here.
        AudioRecord recorder = MicIntensityMonitor.recorder;
        if(recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            short[] soundArray = new short[512];
            float[] micIntensitySamples = new float[3];
            MicIntensityMonitor.recording = true;

            try {
                recorder.startRecording();
            } catch (Exception e) {
                return;
            }

            while(MicIntensityMonitor.recording) {
                float micIntensityRead = 0.0F;
                int samplesRead = recorder.read(soundArray, 0, 512);

                int index;
                // Example with 512 samples where every pair gives magnitude 1024: the integer
                // division gives 1024 / 512 = 2 per pair. The 256 pairs sum to 512, which becomes
                // 1.0 after dividing by samplesRead and 0.03125 after dividing by 32.
                for(index = 0; index < samplesRead; index += 2) {
                    short pairValue = (short)(soundArray[index] | soundArray[index + 1]);
                    if(pairValue != 0) {
                        micIntensityRead += (float)(Math.abs(pairValue) / samplesRead);
                    }
                }

                // Only the first slot is filled; the other two stay zero
                micIntensitySamples[0] = micIntensityRead;

                float intensitySum = 0.0F;

                for(index = 0; index < 3; ++index) {
                    intensitySum += micIntensitySamples[index];
                }

                intensitySum /= samplesRead;
                double intensity = intensitySum /= 32.0F;
                Iterator iterator = MicIntensityMonitor.listeners.iterator();

                while(iterator.hasNext()) {
                    MicListener micListener = (MicListener)iterator.next();

                    // A failing listener is logged and skipped, and the rest still receive the
                    // event.
                    try {
                        IMWebView view = micListener.target.webView;
                        view.ʴ = intensity;
                        String script = "window.mraid.broadcastEvent('micIntensityChange'," + intensity + ")";
                        if (view.ᴵ != null) {
                            // The script is posted through runOnUiThread rather than run on this
                            // timer thread.
                            view.ᴵ.runOnUiThread(new WebViewScriptRunner(view, script));
                        }
                    } catch (Exception e) {
                        Logger.log("[InMobi]-[RE]-4.5.5", "AudioTriggerer: One of the mic listeners has a problem.");
                    }
                }
            }

            // Reached once removeListener clears recording. The recorder this run read is stopped
            // and released here.
            if(recorder != null) {
                if(MicIntensityMonitor.recording) {
                    MicIntensityMonitor.recording = false;
                }

                try {
                    recorder.stop();
                    recorder.release();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
