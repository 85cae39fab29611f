/*
 * Runs the launcher screen under Robolectric as a JUnit test so the app's start can be seen
 * without a device. start() brings the activity to the visible state, walks the window's view tree
 * to print the texts, then draws the decor view into a bitmap and saves it. The walk and the
 * drawing both need the laid-out tree that setupActivity leaves behind.
 */
package zalritra.com.appupdate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import zalritra.com.appupdate.activities.AppVersionCheckerActivity;

/**
 * The start command of the README: Robolectric plays Android's part, creating the Application and
 * launching the launcher activity. The texts on the screen are printed and the screen is written
 * to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // setupActivity takes the activity through create, start, resume and visible, so the decor
        // view has a size before it is read below. The qualifiers give 360 by 640 dp at xhdpi,
        // which is 720 by 1280 pixels.
        AppVersionCheckerActivity activity = Robolectric.setupActivity(AppVersionCheckerActivity.class);
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Try-with-resources closes the stream even if compress throws; the target directory must
        // already exist. PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    /**
     * Depth first, parent before children. isShown skips any text hidden by itself or by an
     * ancestor, while hidden groups are still walked.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
