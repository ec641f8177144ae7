/*
 * Runnable that dispatches one event code to the controller's command. Code 101 runs
 * ExecutorUtil.execute on the event and then command.execute, while 102, 103 and 105 call onShow,
 * onClick and onClose. Codes 100, 104 and 106 do nothing, and any other code logs the event's
 * text.
 */
package app.ads;

import java.util.HashMap;

/**
 * Provides asynchronous event handling for monetization callbacks.
 */
final class MonetizationEventTask implements Runnable {
    private HashMap params;
    private MonetizationController controller;
    private int     eventCode;
    private AdConfig2 event;

    MonetizationEventTask(MonetizationController controller,
                          int eventCode, AdConfig2 event, HashMap params) {
        this.controller = controller;
        this.eventCode  = eventCode;
        this.event      = event;
        this.params     = params;
    }


    /**
     * Services events asynchronously.
     * @see Runnable#run()
     */
    @Override
    public void run() {
        switch (eventCode) {
            case 100:
                break;
            case 101:
                // The command is read before ExecutorUtil runs, so the object executed is
                // whichever command the controller held at that moment.
                Command command = controller.command;

                ExecutorUtil.execute(event);

                command.execute();
                break;

            case 102:
                controller.command.onShow();
                break;
            case 103:
                controller.command.onClick();
                break;
            case 104:
                break;
            case 105:
                controller.command.onClose();
                break;
            case 106:
                break;
            default:
                // Unknown codes need a non-null event, since its toString is called.
                Logger.log("[InMobi]-[Monetization]", event.toString());
                break;
        }
    }
}
