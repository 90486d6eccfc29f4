/*
 * Renders a signed-in parent's main screen against the stub server into target/screen.png; NATIVE
 * graphics mode makes Robolectric draw real pixels.
 */
package com.solrino.module_main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;
import stubserver.StubSession;

/**
 * Starts the main screen for a signed-in parent against the stub server and writes it to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainStart {
    @Test
    public void start() throws Exception {
        StubServer.start();
        StubSession.signIn("parent");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the stub server has received a request whose path ends in
        // "/stage/grade/choice"; idleFor(500) then lets the remaining work run before drawing.
        TestSupport.waitFor(() -> StubServer.requests().stream().anyMatch(r -> r.path.endsWith("/stage/grade/choice")));
        TestSupport.idleFor(500);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
