package app.ads;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The only button, "Claim Now", just closes the dialog with its animation.
 */
final class RewardAdDialog extends SlideDialog implements View.OnClickListener
{
    PendingState adInfo;
    AdOffer ad;
    ServerConfig messages;
    boolean nonIncentivized;
    
    /**
     * The ad and messages fields must be set before createContentView runs, or building the text
     * throws.
     */
    public RewardAdDialog(final Context context) {
        super(context, IncentiveManager.translucentTheme);
    }
    
    @Override
    public final ViewGroup createContentView() {
        final RelativeLayout relativeLayout = new RelativeLayout(this.ownerContext);
        relativeLayout.setBackgroundColor(-1895825408);
        final int n = (int)DeviceIdentity.scaleWidth(this.ownerContext, 50.0f);
        final int n2 = (int)DeviceIdentity.scaleHeight(this.ownerContext, 50.0f);
        relativeLayout.setPadding(n, n2, n, n2);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams = new RelativeLayout.LayoutParams((int)DeviceIdentity.scaleWidth(this.ownerContext, 400.0f), (int)DeviceIdentity.scaleHeight(this.ownerContext, 350.0f));
        final LinearLayout linearLayout = new LinearLayout(this.ownerContext);
        // Vertical layout: the title takes 1 of 6 weight and the body 5. Children use height 0 so
        // the weights alone set their heights.
        linearLayout.setWeightSum(6.0f);
        linearLayout.setOrientation(1);
        // Rule 13 is CENTER_IN_PARENT.
        relativeLayout$LayoutParams.addRule(13);
        relativeLayout.addView((View)linearLayout, (ViewGroup.LayoutParams)relativeLayout$LayoutParams);
        final LinearLayout.LayoutParams linearLayout$LayoutParams = new LinearLayout.LayoutParams(-1, 0);
        linearLayout$LayoutParams.weight = 1.0f;
        final TextView textView = new TextView(this.ownerContext);
        textView.setBackgroundColor(-9920711);
        textView.setGravity(17);
        textView.setTextSize((float)DeviceIdentity.scaledFontSize(this.ownerContext, 32));
        textView.setText((CharSequence)"Reward");
        textView.setTypeface(null, 1);
        textView.setTextColor(-1);
        linearLayout.addView((View)textView, (ViewGroup.LayoutParams)linearLayout$LayoutParams);
        final LinearLayout.LayoutParams linearLayout$LayoutParams2 = new LinearLayout.LayoutParams(-1, 0);
        linearLayout$LayoutParams2.weight = 5.0f;
        final LinearLayout linearLayout2 = new LinearLayout(this.ownerContext);
        linearLayout2.setBackgroundColor(-1118482);
        // The body splits 5 to 2 between the message and the button row, out of 7.
        linearLayout2.setWeightSum(7.0f);
        linearLayout2.setOrientation(1);
        linearLayout.addView((View)linearLayout2, (ViewGroup.LayoutParams)linearLayout$LayoutParams2);
        final LinearLayout.LayoutParams linearLayout$LayoutParams3 = new LinearLayout.LayoutParams(-1, 0);
        linearLayout$LayoutParams3.weight = 5.0f;
        final TextView textView2 = new TextView(this.ownerContext);
        textView2.setGravity(17);
        textView2.setTextSize((float)DeviceIdentity.scaledFontSize(this.ownerContext, 24));
        textView2.setTextColor(-16777216);
        final int level = this.ad.level;
        String s;
        // Non-incentivized ads use level part 7 and the others part 6. A null, empty or literal
        // "null" result falls back to the default thanks text.
        if (this.nonIncentivized) {
            s = this.messages.getLevelPart(level, 7);
        }
        else {
            s = this.messages.getLevelPart(level, 6);
        }
        if (s == null || s.equals("") || s.equalsIgnoreCase("null")) {
            s = "Thank You for Downloading <BR>" + this.ad.appName + ".";
        }
        // The action suffix is added only for incentivized ads that have an action and a part 5.
        // actionText goes in as it is, even if null.
        if (this.ad.getAction() != null && !this.nonIncentivized) {
            final String levelPart = this.messages.getLevelPart(level, 5);
            if (levelPart != null) {
                final StringBuilder sb = new StringBuilder(String.valueOf(s));
                sb.append("<BR><BR>").append(this.ad.actionText);
                sb.append(levelPart);
                s = sb.toString();
            }
        }
        // Newlines become <BR> first, because Html.fromHtml treats raw newlines as spaces. Then
        // every APP_NAME placeholder gets the ad's name.
        textView2.setText(Html.fromHtml(s.replace("\n", "<BR>").replace("APP_NAME", this.ad.appName)));
        linearLayout2.addView((View)textView2, (ViewGroup.LayoutParams)linearLayout$LayoutParams3);
        final LinearLayout.LayoutParams linearLayout$LayoutParams4 = new LinearLayout.LayoutParams(-1, 0);
        linearLayout$LayoutParams4.weight = 2.0f;
        final RelativeLayout relativeLayout2 = new RelativeLayout(this.ownerContext);
        linearLayout2.addView((View)relativeLayout2, (ViewGroup.LayoutParams)linearLayout$LayoutParams4);
        final RelativeLayout.LayoutParams relativeLayout$LayoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        relativeLayout$LayoutParams2.addRule(13);
        final Button button = new Button(this.ownerContext);
        button.setOnClickListener((View.OnClickListener)this);
        // onClick matches on this id, so change both together.
        button.setId(7890);
        button.setBackgroundDrawable(AdHelper.createRoundedBackground(DeviceIdentity.dpToPx(this.ownerContext, 3.0f)));
        button.setGravity(17);
        button.setTextSize((float)DeviceIdentity.scaledFontSize(this.ownerContext, 24));
        button.setText((CharSequence)"Claim Now");
        button.setTextColor(-1);
        button.setTypeface(null, 1);
        final int n3 = (int)DeviceIdentity.scaleWidth(this.ownerContext, 50.0f);
        final int n4 = (int)DeviceIdentity.scaleHeight(this.ownerContext, 5.0f);
        button.setPadding(n3, n4, n3, n4);
        relativeLayout2.addView((View)button, (ViewGroup.LayoutParams)relativeLayout$LayoutParams2);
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
    
    public final void onClick(final View view) {
        // Clicks from any other view are ignored.
        if (view.getId() == 7890) {
            this.dismissWithAnimation();
        }
    }
}
