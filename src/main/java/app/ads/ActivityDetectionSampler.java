/*
 * Drives periodic activity-detection sampling on a background HandlerThread that starts when the
 * class loads. Every request is message code 1 on samplerHandler. scheduleSample posts one at once
 * only if none is pending. scheduleNextSample queues the next one after a delay, but only while
 * Config has sampling enabled. The shared samples list is cleared by cancelSamples and hidden by
 * getSamples while sampling is disabled.
 */
package app.ads;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityDetectionSampler {
   static ArrayList samples = new ArrayList();
   private static HandlerThread samplerThread;
   private static Looper samplerLooper;
   static SampleHandler samplerHandler;

   static {
      samplerThread = new HandlerThread("ActivityDetectionSampler");
      samplerThread.start();
      samplerLooper = samplerThread.getLooper();
      samplerHandler = new SampleHandler(samplerLooper);
   }

   // Queues the next sample after the configured interval (in seconds) while sampling is enabled.
   static void scheduleNextSample() {
      if(Config.getInstance().sampling.enabled) {
         Message message = samplerHandler.obtainMessage(1);
         // The 1000L factor makes the product long arithmetic, so for example 30 seconds becomes a
         // 30000 ms delay.
         samplerHandler.sendMessageDelayed(message, Config.getInstance().sampling.intervalSeconds * 1000L);
      }
   }

   public static void scheduleSample() {
      // Checking for a pending message keeps a second chain of samples from starting alongside the
      // first.
      if(!samplerHandler.hasMessages(1)) {
         samplerHandler.sendEmptyMessage(1);
      }

   }

   public static void cancelSamples() {
      samplerHandler.removeMessages(1);
      samples.clear();
   }

   public static List<ActivityDetectionSampler.Sample> getSamples() {
      // Returns the live shared list, not a copy, so callers see later additions and clears.
      return Config.getInstance().sampling.enabled?samples:Collections.<Sample>emptyList();
   }

   public static final class Sample {
      int type;
      long timestamp;

      public Sample() {
      }

      public Sample(int type, long timestamp) {
         this.type = type;
         this.timestamp = timestamp;
      }
   }
}
