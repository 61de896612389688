package com.drarivo.hncom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README), not a test: launches the app's launcher activity under
 * Robolectric with the portal stand-in up, lets it rest, prints each activity it started with the
 * texts its screen shows, and saves the last screen as target/app-start.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        App app = App.launch();
        for (Activity activity : app.started) {
            List<String> texts = new ArrayList<>();
            // Only the top screen's texts include the dialog over it; the other screens give only
            // their own window.
            if (activity == app.top()) {
                texts = app.texts();
            } else {
                App.collect(activity.getWindow().getDecorView(), texts);
            }
            System.out.println("== " + activity.getClass().getName()
                    + (activity.isFinishing() ? " (finished)" : "") + " " + texts);
        }
        View root = app.top().getWindow().getDecorView();
        // Uses the decor view's laid-out size; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Gets real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or the
        // stream throws.
        File file = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
