/*
 * Opens the app the way the launcher does, and saves a picture of its first screen. launch
 * resolves the MAIN/LAUNCHER intent for the app's own package through the package manager, so
 * callers follow the manifest rather than naming an activity class. The start test draws the decor
 * view into an ARGB_8888 bitmap, using native graphics on a 360 by 640 dp xhdpi screen. It writes
 * the bitmap as a PNG to target/start.png, relative to the working directory.
 */
package com.calratro.hindisolution9th10thstd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: opens the app in Robolectric the way the launcher does, draws its window into
 * target/start.png and prints that path. Run with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** Starts the manifest's MAIN/LAUNCHER activity with the launcher's intent. */
    static Activity launch() throws ClassNotFoundException {
        // setPackage limits resolution to this app, so launcher activities of other installed
        // packages cannot match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        // The explicit class lets the activity receive the same action and category a launcher
        // would send.
        intent.setClassName(info.packageName, info.name);
        // Class.forName needs the activity on the test classpath; asSubclass fails at once if the
        // resolved class is not an Activity.
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        View window = launch().getWindow().getDecorView();
        // The bitmap takes the size the decor view was laid out to during setup.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }
}
