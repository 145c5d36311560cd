/*
 * Click handler for the support screen whose behavior is fixed by the action code given at
 * construction. Code 0 opens the dialer with the activity's support phone number, and code 1 opens
 * a WhatsApp chat link for the same number. Codes 2 to 8 ask the activity to show FAQ answers 1 to
 * 7, and any other code shows answer 8.
 */
package navigation.help;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.draretec.pridatec.NavigationItems.Support.SupportActivity;

public final class SupportClickListener implements View.OnClickListener {
    public final SupportActivity activity;
    public final int action;

    public SupportClickListener(SupportActivity activity, int action){
        this.action = action;
        // The switch has only a default branch, so the activity reference is stored for every
        // action.
        switch (action) {
            default:
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View v) {
        String phoneNumber;
        switch (this.action){
            case 0:
                phoneNumber = this.activity.supportPhone;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // With a tel: URI, ACTION_DIAL opens the dialer with the number filled in but does
                // not place the call.
                intent.setData(Uri.parse("tel:"+phoneNumber));
                this.activity.startActivity(intent);
                break;

            case 1:
                phoneNumber = this.activity.supportPhone;

                String url = "https://api.whatsapp.com/send?phone="+phoneNumber;
                try {
                    PackageManager pm = v.getContext().getPackageManager();
                    // Used only as a presence check: a NameNotFoundException here skips straight
                    // to the fallback below, and the returned info is ignored.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent whatsappintent = new Intent(Intent.ACTION_VIEW);
                    whatsappintent.setData(Uri.parse(url));
                    v.getContext().startActivity(whatsappintent);
                } catch (PackageManager.NameNotFoundException e) {
                    // Without the app, try opening the link in another handler
                    try {
                        // Retries the same https link with any handler. If that also fails, a
                        // toast is shown and the original lookup exception is printed.
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    catch (Exception ignored){
                        Toast.makeText(this.activity, "WhatsApp app not installed in your phone", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                break;

            case 2:
                this.activity.showFaqAnswer(1);
                break;

            case 3:
                this.activity.showFaqAnswer(2);
                break;

            case 4:
                this.activity.showFaqAnswer(3);
                break;
            case 5:
                this.activity.showFaqAnswer(4);
                break;

            case 6:
                this.activity.showFaqAnswer(5);
                break;

            case 7:
                this.activity.showFaqAnswer(6);
                break;

            case 8:
                this.activity.showFaqAnswer(7);
                break;

            default:
                // Covers code 9 and also negative or larger codes, all of which show answer 8.
                this.activity.showFaqAnswer(8);
        }
    }
}
