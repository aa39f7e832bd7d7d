/*
 * Starts the bank server, points the app at it, creates MainActivity under Robolectric, saves a
 * picture of its first screen and prints where it went. The server is stopped in finally whatever
 * fails. The xhdpi qualifier makes the screen 720 by 1280 pixels (360 by 640 dp at density 2), and
 * NATIVE graphics mode makes drawing produce real pixels.
 */
package ru.taltavia.faktura.multibank;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ru.taltavia.faktura.bankserver.BankServer;
import ru.taltavia.faktura.multibank.api.datadroid.request.Request;
import ru.taltavia.faktura.multibank.ui.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the bank replacement server on a free port, the app's base URL pointed at it,
 * MainActivity under Robolectric; writes a PNG of the screen it shows (screenshots/start.png).
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BankServer server = BankServer.start(0);
        try {
            Request.setBaseUrl(server.getBaseUrl());
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            File png = save(capture(activity), "start.png");
            System.out.println("StartApp: bank server at " + server.getBaseUrl() + ", screen of "
                    + activity.getClass().getSimpleName() + " in " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static Bitmap capture(Activity activity) {
        // Lets queued work run first, so the drawn frame includes the fragment the activity shows
        // after setup.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Measured and laid out at the exact display size by hand so that the decor view has a
        // size before drawing; at xhdpi the specs are 720 and 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        // Without the measure and layout above the width would be zero here, and createBitmap
        // throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static File save(Bitmap bitmap, String name) throws Exception {
        // The system property proto.screenshot.dir overrides the folder; the default resolves
        // against the working directory, and an existing file of the same name is overwritten.
        File dir = new File(System.getProperty("proto.screenshot.dir", "screenshots"));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
