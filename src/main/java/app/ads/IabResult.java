/*
 * Pairs a billing response code with a readable message for logging.
 */
package app.ads;

public final class IabResult {
	public int response;
	String message;

	public IabResult(int i, String s) {
		this.response = i;
		// Blank or null text gives only the code's description; otherwise "Failed" becomes "Failed
		// (response: <description>)".
		if (s != null && s.trim().length() != 0) {
			message = new StringBuilder(String.valueOf(s))
					.append(" (response: ")
					.append(BillingHelper.getResponseDescription(i))
					.append(")").toString();
			return;
		} else {
			message = BillingHelper.getResponseDescription(i);
			return;
		}
	}

	@Override
	public final String toString() {
		return "IabResult: " + message;
	}
}
