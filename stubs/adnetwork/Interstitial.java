/* Stand-in for the ad network's interstitial (the code names no ad SDK): a full-screen dialog the player closes. */
package adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

public class Interstitial {

    private final Dialog dialog;

    public Interstitial(Activity activity) {
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Button close = new Button(activity);
        close.setText("CLOSE AD");
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(close);
    }

    public void show() {
        if (!dialog.isShowing())
            dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
