/*
 * Exercises Screen4 under Robolectric, launching a fresh activity before each test so that
 * onCreate has already run $define and dispatched Initialize. The handle helper binds a procedure
 * under the component$event symbol and registers delegation. The recorder procedure appends each
 * call's arguments to calls, and failing throws instead. Views are read through layout, which
 * expects a ScrollView around the form's LinearLayout, and dialogs through Robolectric's shadows.
 */
package io.zaldatec.ayeshajaveed880.IstikharaInUrdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** What Screen4 does, each through the screen as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class Screen4Test {
  private Screen4 screen;
  /**
   * One entry per handler call, holding that call's arguments in order.
   */
  private final List<List<Object>> calls = new ArrayList<>();
  private final Procedure recorder = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      calls.add(Arrays.asList(args));
      return null;
    }
  };

  @Before
  public void launch() {
    // setup drives the activity through create, start and resume, so Form.onCreate has built the
    // components and run Initialize before the test body.
    screen = Robolectric.buildActivity(Screen4.class).setup().get();
  }

  private static SimpleSymbol symbol(String name) {
    // string->symbol interns, so the same name always gives the same symbol, which the assertSame
    // checks rely on.
    return misc.string$To$Symbol(name);
  }

  private static Procedure failing(RuntimeException failure) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw failure;
      }
    };
  }

  private void handle(String componentName, String eventName, Procedure handler) {
    // Both steps are needed: the dispatcher offers an event only where a delegation is registered,
    // and the handler is bound under the name makeFullEventName builds.
    screen.addToFormEnvironment(symbol(componentName + "$" + eventName), handler);
    EventDispatcher.registerEventForDelegation(screen, componentName, eventName);
  }

  private static String title(AlertDialog alert) {
    return Shadows.shadowOf(alert).getTitle().toString();
  }

  private LinearLayout layout() {
    View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // Assumes the screen is scrollable; otherwise the root is not a ScrollView and the cast throws
    // ClassCastException.
    return (LinearLayout) ((ScrollView) root).getChildAt(0);
  }

  @Test
  public void openingBuildsTheComponentsInOrderAndAppliesTheProperties() throws Exception {
    LinearLayout layout = layout();
    // 15 images plus the banner and Label1; the interstitial is not a View, so it takes no slot.
    assertEquals(17, layout.getChildCount());
    assertSame(screen.Facebook_Banner1, layout.getChildAt(0));
    assertSame(screen.Label1, layout.getChildAt(1));
    for (int n = 1; n <= 15; n++) {
      Image image = (Image) Screen4.class.getField("Image" + n).get(screen);
      // Image n sits at index n + 1, after the banner at 0 and Label1 at 1, so Image15 is at 16.
      assertSame(image, layout.getChildAt(n + 1));
      assertSame(image, screen.lookupInFormEnvironment(symbol("Image" + n)));
      assertTrue(image.getDrawable() != null);
    }
    assertSame(screen.Facebook_Interstitial1, screen.lookupInFormEnvironment(symbol("Facebook_Interstitial1")));
    // The null-value name is bound although its value is null, so isBound and get are both needed
    // to check it.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(symbol("*the-null-value*")));
    assertNull(screen.global$Mnvar$Mnenvironment.get(symbol("*the-null-value*")));
    assertEquals("Page 3", screen.getTitle());
    // 0xFF000000 is opaque black in ARGB.
    assertEquals(0xFF000000, ((ColorDrawable) layout.getBackground()).getColor());
    assertEquals(Gravity.CENTER, layout.getGravity());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
  }

  @Test
  public void initializeLoadsBothAds() {
    screen.Facebook_Banner1.Visible(false);
    // The interstitial's dialog shown at launch is dismissed, so that a new one can only come from
    // the second Initialize.
    Dialog shown = ShadowDialog.getLatestDialog();
    shown.dismiss();
    EventDispatcher.dispatchEvent(screen, "Initialize");
    assertEquals(View.VISIBLE, screen.Facebook_Banner1.getVisibility());
    // A different dialog that is showing proves the interstitial was loaded and shown again; the
    // visible banner proves the banner was loaded.
    assertNotSame(shown, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void bannerAdLoadedShowsTheBanner() {
    screen.Facebook_Banner1.Visible(false);
    assertTrue(EventDispatcher.dispatchEvent(screen.Facebook_Banner1, "AdLoaded"));
    assertEquals(View.VISIBLE, screen.Facebook_Banner1.getVisibility());
  }

  @Test
  public void interstitialAdLoadedShowsTheAd() {
    Dialog shown = ShadowDialog.getLatestDialog();
    // Dismissed first, so that the showing dialog checked below must be a new one.
    shown.dismiss();
    assertTrue(EventDispatcher.dispatchEvent(screen.Facebook_Interstitial1, "AdLoaded"));
    assertNotSame(shown, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void dispatchRunsTheHandlerOnlyForTheBoundObject() {
    handle("Label1", "Click", recorder);
    assertTrue(EventDispatcher.dispatchEvent(screen.Label1, "Click", "x"));
    assertEquals(Arrays.asList(Arrays.<Object>asList("x")), calls);
    // Another object under the same name is not handled.
    assertFalse(EventDispatcher.dispatchEvent(new Label(screen), "Click"));
    // An unbound name drops its delegation: binding it later does not bring the event back.
    Label other = new Label(screen);
    handle("Label2", "LongClick", recorder);
    assertFalse(EventDispatcher.dispatchEvent(other, "LongClick"));
    screen.addToFormEnvironment(symbol("Label2"), other);
    assertFalse(EventDispatcher.dispatchEvent(other, "LongClick"));
    assertEquals(1, calls.size());
  }

  @Test
  public void genericHandlerGetsTheComponentNotAlreadyHandledAndTheArguments() {
    EventDispatcher.dispatchEvent(screen.Label1, "Click", "a");
    // With no handler at all, the click is simply dropped and no error alert appears.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    screen.addToFormEnvironment(symbol("any$Label$Click"), recorder);
    EventDispatcher.dispatchEvent(screen.Label1, "Click", "a");
    // The generic handler gets the component, then TRUE because no specific handler took the
    // event, then the event's own arguments.
    assertEquals(Arrays.asList(Arrays.asList(screen.Label1, Boolean.TRUE, "a")), calls);
  }

  @Test
  public void aFailingHandlerShowsTheErrorAlert() {
    handle("Label1", "Click", failing(new IllegalStateException("boom")));
    // The handler's exception does not escape dispatchEvent: it returns false, and the message is
    // shown in an alert titled Runtime Error.
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", title(alert));
    assertEquals("boom", Shadows.shadowOf(alert).getMessage().toString());
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // The neutral button's listener is delivered through the main looper, so the looper is idled
    // before checking that the screen is finishing.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
    // A YailRuntimeError's error type becomes the alert title in place of Runtime Error.
    handle("Label1", "Click", failing(new YailRuntimeError("bad list", "Bad Index")));
    EventDispatcher.dispatchEvent(screen.Label1, "Click");
    assertEquals("Bad Index", title(ShadowAlertDialog.getLatestAlertDialog()));
  }

  @Test
  public void aPermissionExceptionRaisesPermissionDeniedUnlessFromPermissionNeeded() {
    handle("Screen4", "PermissionDenied", recorder);
    handle("Label1", "Click", failing(new PermissionException("CAMERA")));
    assertFalse(EventDispatcher.dispatchEvent(screen.Label1, "Click"));
    // A PermissionException from the click handler raises PermissionDenied with the component, the
    // event name and the missing permission, and no alert is shown.
    assertEquals(Arrays.asList(Arrays.asList(screen.Label1, "Click", "CAMERA")), calls);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    handle("Screen4", "PermissionNeeded", failing(new PermissionException("CAMERA")));
    EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
    // The same exception thrown from a PermissionNeeded handler does not raise PermissionDenied
    // again; it ends in the runtime error alert instead.
    assertEquals(1, calls.size());
    assertEquals("Runtime Error", title(ShadowAlertDialog.getLatestAlertDialog()));
  }

  @Test
  public void inTheReplRunAddsTheComponentsToTheCurrentForm() {
    screen.setTitle("before");
    // Set only around run and reset in finally, so the new Screen4 adds its components to the
    // screen already launched, and later tests see a compiled screen again.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new Screen4().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("Page 3", screen.getTitle());
    // 17 components from launch plus 17 added by the REPL run.
    assertEquals(34, layout().getChildCount());
    Object label = screen.lookupInFormEnvironment(symbol("Label1"));
    assertNotSame(screen.Label1, label);
    // Index 18 holds the second Label1, because the added banner takes index 17.
    assertSame(layout().getChildAt(18), label);
    assertTrue(((Image) screen.lookupInFormEnvironment(symbol("Image15"))).getDrawable() != null);
  }

  @Test
  public void theModuleMethodsRunTheirMethods() throws Throwable {
    for (int n = 1; n <= 15; n++) {
      Image image = (Image) Screen4.class.getField("Image" + n).get(screen);
      for (String kind : new String[] {"Repl", "Add"}) {
        // Cleared first, so that a non-null drawable afterwards can only come from this method.
        image.setImageDrawable(null);
        ((ModuleMethod) Screen4.class.getDeclaredField("image" + n + "Picture" + kind + "Method").get(null)).apply0();
        assertTrue(image.getDrawable() != null);
      }
    }
    assertSame(screen.Label1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Label1")));
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nothing"), "none"));
    screen.add$Mnto$Mnform$Mnenvironment.apply2(symbol("Nothing"), "some");
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Nothing")));
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Facebook_Banner1, "Facebook_Banner1", "AdLoaded", new Object[] {}));
    assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply0());
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1"));
    // symbolAppend joins the names of its symbols into one, here Image and 1 into Image1; a String
    // part raises WrongType.
    assertSame(symbol("Image1"), Screen4.symbolAppend(new Object[] {symbol("Image"), symbol("1")}));
    assertThrows(WrongType.class, () -> Screen4.symbolAppend(new Object[] {symbol("Image"), "1"}));
  }
}
