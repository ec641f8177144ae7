// Stand-in for the SDK's ViewController that PendingDispatch holds: has no members.
package app.ads;

public final class ViewController {
}
