package com.lanmerix.iron.mi;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a start: launches the app from its manifest's launcher intent, lets the main
 * looper run, then prints what the screen shows and what the engine (libiron) received.
 * Run with: mvn test -Dtest=IronLaunch
 */
public class IronLaunch extends IronTestBase {
    @Test
    public void start() throws Exception {
        launch();
        System.out.println("Started " + activity.getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            for (TextView text : texts(dialog.getWindow().getDecorView()))
                if (text.isShown() && text.length() > 0)
                    System.out.println("  [" + text.getClass().getSimpleName() + "] " + text.getText());
        }
        View game = activity.findViewById(100);
        if (game != null)
            System.out.println("Game view " + game.getClass().getSimpleName() + ": " + game.getWidth() + " x " + game.getHeight());
        Thread.sleep(200);
        System.out.println("Engine log:");
        for (String call : engine())
            System.out.println("  " + call);
    }
}
