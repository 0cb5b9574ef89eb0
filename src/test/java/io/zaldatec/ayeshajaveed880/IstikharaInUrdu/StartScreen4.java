/*
 * Launches Screen4 as the tests do and prints its title, its background colour, whether it
 * scrolls, each child view's visibility, and for image views whether a picture is set, then
 * whether the interstitial dialog is showing.
 */
package io.zaldatec.ayeshajaveed880.IstikharaInUrdu;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launches Screen4 under Robolectric, which stands in for Android, the way the launcher does, and
 * prints what the screen shows. Run it with: mvn -B test -Dtest=StartScreen4
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen4 {
  @Test
  public void start() {
    Screen4 screen = Robolectric.buildActivity(Screen4.class).setup().get();
    // Runs tasks still queued on the main looper, so the printout sees their effects.
    shadowOf(Looper.getMainLooper()).idle();
    View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // Also handles a screen that is not scrollable, reading the LinearLayout straight from the
    // root.
    ViewGroup layout = (ViewGroup) (root instanceof ScrollView ? ((ScrollView) root).getChildAt(0) : root);
    System.out.println("Title: " + screen.getTitle());
    // %08X prints the ARGB colour as eight hex digits, so opaque black shows as #FF000000.
    System.out.printf("Background: #%08X%s%n", ((ColorDrawable) layout.getBackground()).getColor(),
      root instanceof ScrollView ? ", scrollable" : "");
    for (int i = 0; i < layout.getChildCount(); i++) {
      View view = layout.getChildAt(i);
      System.out.println(view.getClass().getSimpleName()
        + (view.getVisibility() == View.VISIBLE ? ": visible" : ": hidden")
        + (view instanceof ImageView ? (((ImageView) view).getDrawable() != null ? ", picture set" : ", no picture") : ""));
    }
    // Throws NullPointerException if no dialog has been shown.
    System.out.println("Interstitial ad showing: " + ShadowDialog.getLatestDialog().isShowing());
  }
}
