/*
 * Launches MainActivity once and prints the title, tab labels and first question to standard
 * output. It then draws the decor view into a bitmap and writes that as a PNG. It asserts nothing,
 * so it fails only if setup, drawing or the file write throws.
 */
package au.com.renrivik.stresstestapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: MainActivity launched under Robolectric. Prints what the
 * screen shows and saves the window as target/screen.png. Run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title:    " + a.getTitle());
        System.out.println("Tabs:     " + a.testButton.getText() + " | " + a.infoButton.getText() + " | " + a.aboutButton.getText());
        System.out.println("Counter:  " + ((TextView) a.findViewById(R.id.counterTextView)).getText());
        System.out.println("Question: " + ((TextView) a.findViewById(R.id.questionTextView)).getText());

        View root = a.getWindow().getDecorView();
        // Uses the decor view's size after setup has laid it out; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream cannot open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
