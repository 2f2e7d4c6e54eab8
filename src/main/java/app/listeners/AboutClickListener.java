/*
 * Handles clicks on the about screen, with one listener per view and the index given at
 * construction choosing the action: open the store page, open a web screen titled with the about
 * text, or close the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evvivo.audio.R;
import com.evvivo.audio.ui.AboutActivity;
import com.evvivo.audio.ui.WebActivity;

public final class AboutClickListener implements View.OnClickListener{

    public final AboutActivity aboutActivity;
    public final int aboutIndex;

    public AboutClickListener(AboutActivity activity, int aboutIndex){
        aboutActivity =activity;
        this.aboutIndex = aboutIndex;
    }
    @Override
    public final void onClick(View v) {
        // Only indexes 0 and 1 have their own action; any other value, not just 2, closes the
        // activity.
        switch (aboutIndex){
            case 0:com.bumptech.glide.StringAndIntentHelper.openStorePage(aboutActivity);break;
            case 1:
                Intent intent = new Intent(aboutActivity, WebActivity.class);
                intent.putExtra("title", aboutActivity.getString(R.string.about_app));
                intent.putExtra("url", "");
                aboutActivity.startActivity(intent);
                break;
            default:aboutActivity.finish();break;

        }
    }
}
