// Stand-in for the maker's purchase-verification server: always refuses.
package app.ads;

import java.util.List;

final class VerifyServer {
    // Takes the form posted to url and refuses it: there is no answer body.
    static byte[] post(String url, List form) {
        return null;
    }
}
