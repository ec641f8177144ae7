/*
 * Slides the options panel out on either button click; only the hide button passes true as the
 * hide flag, and not_now passes false.
 */
package app.ads;

import android.view.View;

import nws.best.app.multi.copy.paste.clipboard.history.R;

final class HideButtonListener implements View.OnClickListener{

    private FloatingWidgetListener owner;

    HideButtonListener(FloatingWidgetListener owner){this.owner = owner;}

    @Override
    public final void onClick(View v) {
        owner.animateOptions(false, v.getId() == R.id.hide);
    }
}
