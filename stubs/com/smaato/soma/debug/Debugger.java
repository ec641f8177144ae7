// Stand-in for the Smaato SDK's debug switch: does nothing.
package com.smaato.soma.debug;

public class Debugger {
    public static void setDebugMode(int mode) {
    }
}
