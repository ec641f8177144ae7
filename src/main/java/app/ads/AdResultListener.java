/*
 * Callback pair reporting an ad request's outcome along with the package state.
 */
package app.ads;

public interface AdResultListener
{
    void onAdFailed(PinLockHelper.PackageState packageState);
    
    void onAdResult(ServiceRequest serviceRequest, PinLockHelper.PackageState packageState);
}
