/*
 * Drives the feedback screen under Robolectric by tapping each of its three mood icons. Each tap's
 * info screen is opened with Screens.open, which also takes that intent off the queue, and the
 * test checks the message it shows and that only the like mood shows the store button. The info
 * screen kept from the like tap is then used to check the feedback mail chooser and the store
 * link.
 */
package zalritra.com.appupdate;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalritra.com.appupdate.feedback.FeedbackActivity;
import zalritra.com.appupdate.feedback.FeedbackInfoActivity;

import softwareupdate.googleandroidappupdates.software.fest.R;

import static org.junit.Assert.assertEquals;
import static zalritra.com.appupdate.Screens.nextStarted;
import static zalritra.com.appupdate.Screens.open;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void eachMoodOpensItsMessageAndLikeOffersMailAndRating() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        // The two arrays pair up by index: the mood at index i must open the message at index i,
        // and index 0 is the like mood that the later checks need.
        int[] moods = {R.id.ivLike, R.id.ivHelp, R.id.ivDislike};
        int[] messages = {R.string.tvHelpInfo, R.string.tvHelpMessage, R.string.tvHelpNegattiveComments};
        // Set in the loop's first pass, so it is not null by the time the buttons are tapped.
        FeedbackInfoActivity like = null;
        for (int i = 0; i < moods.length; i++) {
            feedback.findViewById(moods[i]).performClick();
            // open takes the next started intent, so each pass reads only the screen its own tap
            // started.
            FeedbackInfoActivity info = open(feedback, FeedbackInfoActivity.class);
            assertEquals(info.getString(messages[i]), ((TextView) info.findViewById(R.id.tvHelpMessage)).getText().toString());
            // Index 0 (like) expects VISIBLE; help and dislike expect GONE.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, info.findViewById(R.id.btnGoPlay).getVisibility());
            if (i == 0)
                like = info;
        }

        like.findViewById(R.id.btnSendEmail).performClick();
        Intent chooser = nextStarted(like);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent inside EXTRA_INTENT, so the subject is read from
        // that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("App Update Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        like.findViewById(R.id.btnGoPlay).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + like.getPackageName(), nextStarted(like).getDataString());
    }
}
