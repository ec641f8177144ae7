/*
 * Reports a failed content save to the page inside an IMWebView by running a JavaScript callback
 * that names the content and the error.
 */
package app.ads;

import com.inmobi.re.container.IMWebView;

public final class SaveContentFailureNotifier implements Runnable {

    private IMWebView webView;
    private String contentId;
    private String errorMessage;
    
    public SaveContentFailureNotifier(IMWebView webView, String contentId, String errorMessage) {
        this.webView = webView;
        this.contentId = contentId;
        this.errorMessage = errorMessage;
    }
    
    @Override
    public final void run() {
        // For the ID a"b and the message x, this builds sendSaveContentResult("saveContent_a\"b",
        // 'failure', "x"); so a quote in either value cannot end its string literal early.
        String script = "sendSaveContentResult(\"saveContent_"+escapeJs(contentId)+"\", 'failure', \""+escapeJs(errorMessage)+"\");";
        webView.ˊ(script);
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // A null value becomes the text null. Backslashes are doubled first, so the backslashes
        // added by the later replacements are not doubled again.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
