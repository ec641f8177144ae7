package com.android.vending.billing;

// Test side only: puts another billing answer in place of the stand-in's unpaid one.
public final class BillingAnswer {
    /** Returns the answer it replaces, so the test can put it back. */
    public static IInAppBillingService set(IInAppBillingService service) {
        IInAppBillingService old = IInAppBillingService.Stub.service;
        IInAppBillingService.Stub.service = service;
        return old;
    }
}
