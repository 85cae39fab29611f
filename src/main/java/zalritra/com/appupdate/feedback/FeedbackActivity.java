/*
 * Shows a three-choice feedback screen whose icons each open FeedbackInfoActivity with a code in
 * the "mHelp" extra: 1 for like, 2 for help, 3 for dislike. onCreate sets up the toolbar, status
 * bar color and click listeners. onClick maps the clicked icon to its code, and openActivity then
 * starts the next screen with a slide transition.
 */
package zalritra.com.appupdate.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import zalritra.com.appupdate.activities.BaseActivity;
import zalritra.com.appupdate.common.Helper;
import zalritra.com.appupdate.common.NotifyReminderRepository;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    public ImageView ivDislike, ivLike, ivHelp;
    public LinearLayout adView;

    public NotifyReminderRepository notifyReminderRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.item_feedback);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        notifyReminderRepository = new NotifyReminderRepository(this);

        Helper helper = new Helper(this);
        helper.setStatusBarColor();

        ivDislike = (ImageView) findViewById(R.id.ivDislike);
        ivLike = (ImageView) findViewById(R.id.ivLike);
        ivHelp = (ImageView) findViewById(R.id.ivHelp);
        adView = (LinearLayout) findViewById(R.id.adView);


        ivDislike.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        ivLike.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDislike:
                openActivity(3);
                break;
            case R.id.ivHelp:
                openActivity(2);
                break;
            case R.id.ivLike:
                openActivity(1);
                break;
            default:
                break;
        }

    }

    /**
     * The extra key "mHelp" must match the one FeedbackInfoActivity reads, and the int codes
     * select the message its setView shows.
     */
    public void openActivity(Integer mHelp){
        Intent i = new Intent(this, FeedbackInfoActivity.class);
        i.putExtra("mHelp", mHelp);
        startActivity(i);
        // The transition is applied right after startActivity so that it animates the change into
        // the new screen.
        overridePendingTransition( R.anim.pull_in_right, R.anim.push_out_left );
    }
}
