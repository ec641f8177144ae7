// Stand-in for the InMobi SDK's monetization command interface.
package app.ads;

public interface Command {
    void execute();

    void onShow();

    void onClick();

    void onClose();
}
