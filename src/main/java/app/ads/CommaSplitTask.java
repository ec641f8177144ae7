/*
 * Splits a comma-separated string and hands the pieces to the owner's activity through
 * applyValues, for running as a posted task. String.split drops trailing empty pieces, so "a,b,"
 * yields the two values "a" and "b".
 */
package app.ads;

final class CommaSplitTask implements Runnable {
    private BillingManager owner;
    private final String csv;
    private final boolean enabled;

    CommaSplitTask(BillingManager owner, String csv, boolean enabled) {
        this.owner = owner;
        this.csv = csv;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        String[] vars = this.csv.split(",");

        this.owner.activity.applyValues(vars);
    }
}
