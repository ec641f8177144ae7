/*
 * Builds the content of a slide-in reward dialog: a dimmed full-screen layer holding a fixed-size
 * card. The card has a title bar, an HTML message taken from server config text for the ad's
 * level, and a Claim Now button that dismisses the dialog with animation. ad, messages and
 * nonIncentivized must be set before createContentView runs, because the message is built from
 * them when the view is created.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class RewardAdDialog extends SlideDialog implements View.OnClickListener
{
    PendingState adInfo;
    AdOffer ad;
    ServerConfig messages;
    boolean nonIncentivized;
    
    public RewardAdDialog(final Context context) {
        super(context, IncentiveManager.translucentTheme);
    }
    
    @Override
    public final ViewGroup createContentView() {
        // The outer layer fills the dialog, and its padding, scaled from 50 units, keeps a margin
        // around the centered card.
        final RelativeLayout relativeLayout = new RelativeLayout(this.ownerContext);
        relativeLayout.setBackgroundColor(-1895825408);
        final int n = (int)DeviceIdentity.scaleWidth(this.ownerContext, 50.0f);
        final int n2 = (int)DeviceIdentity.scaleHeight(this.ownerContext, 50.0f);
        relativeLayout.setPadding(n, n2, n, n2);
        // The card is 400 by 350 units, scaled to the screen by DeviceIdentity.
        final RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams((int)DeviceIdentity.scaleWidth(this.ownerContext, 400.0f), (int)DeviceIdentity.scaleHeight(this.ownerContext, 350.0f));
        final LinearLayout linearLayout = new LinearLayout(this.ownerContext);
        // The weight sum of 6 is split as title 1 and body 5, so the title takes one sixth of the
        // card height.
        linearLayout.setWeightSum(6.0f);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(linearLayout, cardParams);
        final LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        titleParams.weight = 1.0f;
        final TextView textView = new TextView(this.ownerContext);
        textView.setBackgroundColor(-9920711);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize((float)DeviceIdentity.scaledFontSize(this.ownerContext, 32));
        textView.setText("Reward");
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.WHITE);
        linearLayout.addView(textView, titleParams);
        final LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        bodyParams.weight = 5.0f;
        final LinearLayout linearLayout2 = new LinearLayout(this.ownerContext);
        linearLayout2.setBackgroundColor(-1118482);
        // The body weight sum of 7 is split as message 5 and button row 2, giving the message five
        // sevenths of the body.
        linearLayout2.setWeightSum(7.0f);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout2, bodyParams);
        final LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        messageParams.weight = 5.0f;
        final TextView textView2 = new TextView(this.ownerContext);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextSize((float)DeviceIdentity.scaledFontSize(this.ownerContext, 24));
        textView2.setTextColor(Color.BLACK);
        final int level = this.ad.level;
        String s;
        // Non-incentivized ads use level part 7, and incentivized ones use part 6.
        if (this.nonIncentivized) {
            s = this.messages.getLevelPart(level, 7);
        }
        else {
            s = this.messages.getLevelPart(level, 6);
        }
        // Config text that is missing, empty or the literal "null" falls back to a thank-you line
        // naming the app.
        if (s == null || s.equals("") || s.equalsIgnoreCase("null")) {
            s = "Thank You for Downloading <BR>" + this.ad.appName + ".";
        }
        // Only incentivized ads with an action get the action text and level part 5 appended after
        // two line breaks. A null part 5 appends nothing, but an empty part 5 still adds the
        // action text.
        if (this.ad.getAction() != null && !this.nonIncentivized) {
            final String levelPart = this.messages.getLevelPart(level, 5);
            if (levelPart != null) {
                final StringBuilder sb = new StringBuilder(String.valueOf(s));
                sb.append("<BR><BR>").append(this.ad.actionText);
                sb.append(levelPart);
                s = sb.toString();
            }
        }
        // Newlines become <BR> tags and APP_NAME is replaced before HTML parsing. For example,
        // "Get\nAPP_NAME" with app name Foo renders as Get, a line break, then Foo.
        textView2.setText(Html.fromHtml(s.replace("\n", "<BR>").replace("APP_NAME", this.ad.appName)));
        linearLayout2.addView(textView2, messageParams);
        final LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        buttonRowParams.weight = 2.0f;
        final RelativeLayout relativeLayout2 = new RelativeLayout(this.ownerContext);
        linearLayout2.addView(relativeLayout2, buttonRowParams);
        final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        final Button button = new Button(this.ownerContext);
        button.setOnClickListener(this);
        // onClick matches this fixed id 7890 to recognise the button.
        button.setId(7890);
        button.setBackgroundDrawable(AdHelper.createRoundedBackground(DeviceIdentity.dpToPx(this.ownerContext, 3.0f)));
        button.setGravity(Gravity.CENTER);
        button.setTextSize((float)DeviceIdentity.scaledFontSize(this.ownerContext, 24));
        button.setText("Claim Now");
        button.setTextColor(Color.WHITE);
        button.setTypeface(null, Typeface.BOLD);
        final int n3 = (int)DeviceIdentity.scaleWidth(this.ownerContext, 50.0f);
        final int n4 = (int)DeviceIdentity.scaleHeight(this.ownerContext, 5.0f);
        button.setPadding(n3, n4, n3, n4);
        relativeLayout2.addView(button, buttonParams);
        return relativeLayout;
    }
    
    @Override
    public final void show() {
        super.show();
    }
    
    @Override
    public final void dismiss() {
        super.dismiss();
    }
    
    /**
     * Clicks from any view other than the Claim Now button are ignored, and a claim closes the
     * dialog through the animated dismissal rather than dismiss.
     */
    public final void onClick(final View view) {
        if (view.getId() == 7890) {
            this.dismissWithAnimation();
        }
    }
}
