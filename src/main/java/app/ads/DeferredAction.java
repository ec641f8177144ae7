/*
 * Runnable wrapping one AdPlayer so that AdPlayer.access$2800 can be run on it later from a queue
 * or handler.
 */
package app.ads;

final class DeferredAction
    implements Runnable
{

    private AdPlayer target;

    DeferredAction(AdPlayer adplayer)
    {
        target = adplayer;
    }

    @Override
    public final void run()
    {
        AdPlayer.access$2800(target);
    }
}
