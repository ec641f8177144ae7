// Stand-in for the Millennial Media SDK's error type.
package com.millennialmedia.android;

public class MMException extends Exception {
}
