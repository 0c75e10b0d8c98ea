/*
 * Renders the first two screens into PNG files under target/screenshots. With no user stored, the
 * launcher opens the login screen. After login() for a seeded number, the main screen is saved.
 * The fixed 360×640dp xhdpi configuration (density 2) makes the images 720×1280 pixels, and native
 * graphics mode is what lets the views actually draw into a bitmap.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galtavel.yueji.ui.activity.LoginActivity;
import com.galtavel.yueji.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: the launcher with no user shows the login screen; after a login, the main
 * screen. Both are saved to target/screenshots/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenshotTest extends AppTestBase {

    @Test
    public void launcherShowsLoginThenMainScreen() throws Exception {
        // No login has happened yet, so MainActivity forwards at once to LoginActivity.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(launcher, LoginActivity.class);
        save(login, "login.png");
        save(login("13800000001"), "main.png");
    }

    private static void save(Activity activity, String name) throws Exception {
        // Pending work is run first so that the decor view has been measured and drawn; otherwise
        // its size could be zero and createBitmap would fail.
        idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows the compression actually wrote the image.
        assertTrue(new File(dir, name).length() > 0);
    }
}
