/*
 * Counts five one-second ticks, posting a button update to the button's message queue after each
 * tick, then posts a reset action.
 */
package app.ads;

import android.widget.Button;

final class ButtonCountdownTask implements Runnable
{
  private final Button button;
  private AdContainer host;
  int ticks;

  ButtonCountdownTask(AdContainer host, Button button)
  {
    this.host = host;
    this.button = button;
  }

  @Override
  public final void run()
  {
    while (this.ticks < 5)
    {
      try
      {
        // An interrupted sleep is swallowed, so the tick is still counted and the loop goes on.
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
      }
      this.ticks = (1 + this.ticks);
      this.button.post(new ButtonUpdater(this, this.button));
    }
    this.button.post(new ButtonResetAction(this, this.button));
  }
}
