/*
 * Shows the follow-up feedback screen chosen by the "mHelp" code that FeedbackActivity sends.
 * setView picks the message text from that code and hides the rating button for codes 2 and 3,
 * keeping it shown for code 1. The two buttons then either open an email chooser prefilled with a
 * subject or call the inherited RateApp. Back on the toolbar closes the screen with a reverse
 * slide.
 */
package zalritra.com.appupdate.feedback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import zalritra.com.appupdate.activities.BaseActivity;
import zalritra.com.appupdate.common.Helper;
import zalritra.com.appupdate.common.NotifyReminderRepository;

import softwareupdate.googleandroidappupdates.software.fest.R;

public class FeedbackInfoActivity extends BaseActivity implements View.OnClickListener {

    public NotifyReminderRepository notifyReminderRepository;

    public Button btnSendEmail, btnGoPlay;
    public TextView tvHelpMessage;
    public Integer value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.item_feedback);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        notifyReminderRepository = new NotifyReminderRepository(this);

        Helper helper = new Helper(this);
        helper.setStatusBarColor();

        btnSendEmail =(Button) findViewById(R.id.btnSendEmail);
        btnGoPlay = (Button) findViewById(R.id.btnGoPlay);

        tvHelpMessage = (TextView) findViewById(R.id.tvHelpMessage);

        btnGoPlay.setOnClickListener(this);
        btnSendEmail.setOnClickListener(this);

        // A missing extra defaults to 1, so opening this screen without a code shows the like
        // message with both buttons.
        value = getIntent().getIntExtra("mHelp", 1);

        setView(value);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
        }

        // Every menu item is reported as handled, even ones other than the back arrow.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGoPlay:
                goPlay();
                break;
            case R.id.btnSendEmail:
                sendEmail();
                break;
            default:
                break;
        }

    }

    /**
     * Builds an ACTION_SEND intent with the recipient list, an empty CC entry, a subject made of
     * the app name followed by the feedback label and an empty body, then shows it through a
     * chooser.
     */
    public void sendEmail(){
        Log.i(getResources().getString(R.string.btnSendMail), "");
        String[] TO = {"feedback@mail.example"};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setData(Uri.parse("mailto:"));
        // setType clears the data set just before it, so the intent is matched by its text/plain
        // type rather than by the mailto URI.
        emailIntent.setType("text/plain");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.item_feedback));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.btnSendMail) + "..."));
            overridePendingTransition( R.anim.pull_in_right, R.anim.push_out_left );
        }
        catch (ActivityNotFoundException ex) {
            Toast.makeText(FeedbackInfoActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rating is handed to the inherited RateApp, with this activity passed as its argument.
     */
    public void goPlay(){
        this.RateApp(this);
    }

    /**
     * Codes other than 1, 2 or 3 leave the layout's default text and both buttons as they are.
     */
    public void setView(Integer value){
        // The Integer is unboxed for each comparison; onCreate passes the int from getIntExtra, so
        // it is never null there.
        if(value == 1){
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpInfo));
        } else if(value == 2){
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpMessage));
            btnGoPlay.setVisibility(View.GONE);
        }
        else if(value == 3){
            tvHelpMessage.setText(getResources().getString(R.string.tvHelpNegattiveComments));
            btnGoPlay.setVisibility(View.GONE);
        }

    }
}
