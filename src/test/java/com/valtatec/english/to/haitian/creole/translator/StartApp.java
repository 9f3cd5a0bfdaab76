/*
 * Launches the app from its launcher intent and prints the screen it lands on, then walks the view
 * tree to show what a user would see.
 */
package com.valtatec.english.to.haitian.creole.translator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtatec.english.to.haitian.creole.translator.models.Language;

import org.junit.Test;

/**
 * The start command (README): launches the app from its launcher intent and prints the screen
 * reached and its visible texts. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity reached = launch();
        System.out.println("Screen reached from SplashActivity: " + reached.getClass().getSimpleName());
        print(reached.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first and skips invisible views together with their children. A spinner
     * prints its selected name and all item names, for example "[list] A (of A, B)", and its
     * children are not walked. A TextView prints its text only when non-empty; otherwise the
     * view's content description is printed in brackets. Item casts assume every spinner adapter
     * holds Language objects.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                items.append(i == 0 ? "" : ", ").append(((Language) spinner.getAdapter().getItem(i)).getName());
            }
            System.out.println("  [list] " + ((Language) spinner.getSelectedItem()).getName() + " (of " + items + ")");
            return;
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
