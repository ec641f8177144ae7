package app.ads;

/**
 * State of a reward still to be claimed; RewardAdDialog only holds a reference to it.
 */
final class PendingState {
}
