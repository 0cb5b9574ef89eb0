/*
 * Builds an App Inventor screen holding a banner ad, a label, fifteen images and an interstitial
 * ad. Its handlers load both ads when the screen initializes, make the banner visible once it
 * loads, and show the interstitial as soon as it loads. Construction happens in two phases: run
 * records events, components, property setters and a deferred screen-properties promise in
 * per-instance lists and environments, and $define then creates the components from those lists,
 * applies properties and calls each component's Initialize. When the runtime's REPL flag is set,
 * run applies each step at once through the runtime instead of queueing it. Afterwards,
 * dispatchEvent and dispatchGenericEvent find handlers by symbol in the form environment and route
 * failures to processException.
 */
package io.zaldatec.ayeshajaveed880.IstikharaInUrdu;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidFBBannerAd;
import com.google.appinventor.components.runtime.MakeroidFBInterstitialAd;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The class which is used to implement App Inventor screens.
 */

public class Screen4 extends Form implements Runnable {
  /**
   * Registers the instance with Kawa's module registry, then wraps each procedure of this screen
   * as a ModuleMethod tied to one shared frame object. The symbol or string given to a wrapper is
   * the name it carries, and wrappers built with null carry no name. All of these fields must be
   * set before run executes, because run passes them into the component lists, the form
   * environment and the REPL calls.
   */
  public Screen4() {
    ModuleInfo.register(this);

    // The frame's $main points back at this instance, so a wrapper invoked through the frame can
    // reach this form's fields and methods.
    Screen4$frame frame = new Screen4$frame();
    frame.$main = this;
    // The wrapped form helpers get indices from 1 upward, and the screen-specific procedures
    // follow from 17 to 56. Each wrapper holds its own index alongside the shared frame.
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment =
      new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment =
      new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment =
      new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment =
      new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation =
      new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    dispatchGenericEvent =
      new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    // This wrapper is the value thunk that $define queues for the *the-null-value* global.
    // Applying it there yields null, and that null becomes the global's value.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime3163500755750213266.scm:615");
    nullValue = nullValueMethod;
    $define = new ModuleMethod(frame, 18, "$define", 0);
    // Wrapped in a Promise by run outside REPL mode, and forced in $define once the components
    // exist.
    screen4PropertiesMethod = new ModuleMethod(frame, 19, null, 0);
    Screen4$Initialize = new ModuleMethod(frame, 20, screen4InitializeSymbol, 0);
    // Each component has a Repl and an Add wrapper that run the same property setter. run passes
    // the Repl one to the runtime in REPL mode and queues the Add one with addToComponents
    // otherwise.
    facebookBanner1PlacementIdReplMethod = new ModuleMethod(frame, 21, null, 0);
    facebookBanner1PlacementIdAddMethod = new ModuleMethod(frame, 22, null, 0);
    Facebook_Banner1$AdLoaded = new ModuleMethod(frame, 23, facebookBanner1AdLoadedSymbol, 0);
    image1PictureReplMethod = new ModuleMethod(frame, 24, null, 0);
    image1PictureAddMethod = new ModuleMethod(frame, 25, null, 0);
    image2PictureReplMethod = new ModuleMethod(frame, 26, null, 0);
    image2PictureAddMethod = new ModuleMethod(frame, 27, null, 0);
    image3PictureReplMethod = new ModuleMethod(frame, 28, null, 0);
    image3PictureAddMethod = new ModuleMethod(frame, 29, null, 0);
    image4PictureReplMethod = new ModuleMethod(frame, 30, null, 0);
    image4PictureAddMethod = new ModuleMethod(frame, 31, null, 0);
    image5PictureReplMethod = new ModuleMethod(frame, 32, null, 0);
    image5PictureAddMethod = new ModuleMethod(frame, 33, null, 0);
    image6PictureReplMethod = new ModuleMethod(frame, 34, null, 0);
    image6PictureAddMethod = new ModuleMethod(frame, 35, null, 0);
    image7PictureReplMethod = new ModuleMethod(frame, 36, null, 0);
    image7PictureAddMethod = new ModuleMethod(frame, 37, null, 0);
    image8PictureReplMethod = new ModuleMethod(frame, 38, null, 0);
    image8PictureAddMethod = new ModuleMethod(frame, 39, null, 0);
    image9PictureReplMethod = new ModuleMethod(frame, 40, null, 0);
    image9PictureAddMethod = new ModuleMethod(frame, 41, null, 0);
    image10PictureReplMethod = new ModuleMethod(frame, 42, null, 0);
    image10PictureAddMethod = new ModuleMethod(frame, 43, null, 0);
    image11PictureReplMethod = new ModuleMethod(frame, 44, null, 0);
    image11PictureAddMethod = new ModuleMethod(frame, 45, null, 0);
    image12PictureReplMethod = new ModuleMethod(frame, 46, null, 0);
    image12PictureAddMethod = new ModuleMethod(frame, 47, null, 0);
    image13PictureReplMethod = new ModuleMethod(frame, 48, null, 0);
    image13PictureAddMethod = new ModuleMethod(frame, 49, null, 0);
    image14PictureReplMethod = new ModuleMethod(frame, 50, null, 0);
    image14PictureAddMethod = new ModuleMethod(frame, 51, null, 0);
    image15PictureReplMethod = new ModuleMethod(frame, 52, null, 0);
    image15PictureAddMethod = new ModuleMethod(frame, 53, null, 0);
    facebookInterstitial1PlacementIdReplMethod = new ModuleMethod(frame, 54, null, 0);
    facebookInterstitial1PlacementIdAddMethod = new ModuleMethod(frame, 55, null, 0);
    Facebook_Interstitial1$AdLoaded =
      new ModuleMethod(frame, 56, facebookInterstitial1AdLoadedSymbol, 0);
  }

  /**
   * Interned symbols that name procedures, components, properties, events and coercion types, plus
   * the class-name strings and numeric values those calls need. All of them are assigned once, in
   * the static initializer at the end of the class.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  static final SimpleSymbol facebookInterstitial1AdLoadedSymbol;
  static final SimpleSymbol showAdSymbol;
  /**
   * Fully qualified component class names. $define passes the plain copy to Invoke.make to
   * construct the component, and REPL mode passes the Repl copy to the runtime. Each pair holds
   * identical text.
   */
  static final FString interstitialAdType;
  static final FString interstitialAdTypeRepl;
  static final FString image15Type;
  static final SimpleSymbol image15Symbol;
  static final FString image15TypeRepl;
  static final FString image14Type;
  static final SimpleSymbol image14Symbol;
  static final FString image14TypeRepl;
  static final FString image13Type;
  static final SimpleSymbol image13Symbol;
  static final FString image13TypeRepl;
  static final FString image12Type;
  static final SimpleSymbol image12Symbol;
  static final FString image12TypeRepl;
  static final FString image11Type;
  static final SimpleSymbol image11Symbol;
  static final FString image11TypeRepl;
  static final FString image10Type;
  static final SimpleSymbol image10Symbol;
  static final FString image10TypeRepl;
  static final FString image9Type;
  static final SimpleSymbol image9Symbol;
  static final FString image9TypeRepl;
  static final FString image8Type;
  static final SimpleSymbol image8Symbol;
  static final FString image8TypeRepl;
  static final FString image7Type;
  static final SimpleSymbol image7Symbol;
  static final FString image7TypeRepl;
  static final FString image6Type;
  static final SimpleSymbol image6Symbol;
  static final FString image6TypeRepl;
  static final FString image5Type;
  static final SimpleSymbol image5Symbol;
  static final FString image5TypeRepl;
  static final FString image4Type;
  static final SimpleSymbol image4Symbol;
  static final FString image4TypeRepl;
  static final FString image3Type;
  static final SimpleSymbol image3Symbol;
  static final FString image3TypeRepl;
  static final FString image2Type;
  static final SimpleSymbol image2Symbol;
  static final FString image2TypeRepl;
  static final FString image1Type;
  static final SimpleSymbol pictureSymbol;
  static final SimpleSymbol image1Symbol;
  static final FString image1TypeRepl;
  static final FString labelType;
  static final SimpleSymbol label1Symbol;
  static final FString labelTypeRepl;
  static final SimpleSymbol adLoadedSymbol;
  static final SimpleSymbol facebookBanner1AdLoadedSymbol;
  static final SimpleSymbol visibleSymbol;
  static final FString bannerAdType;
  static final SimpleSymbol placementIdSymbol;
  static final FString bannerAdTypeRepl;
  static final SimpleSymbol initializeSymbol;
  static final SimpleSymbol screen4InitializeSymbol;
  static final SimpleSymbol facebookInterstitial1Symbol;
  static final SimpleSymbol loadAdSymbol;
  static final SimpleSymbol facebookBanner1Symbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol booleanTypeSymbol;
  static final SimpleSymbol scrollableSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final SimpleSymbol receiveSharedTextSymbol;
  static final SimpleSymbol openScreenAnimationSymbol;
  /**
   * Numeric designer values are kept as Kawa IntNum, so setAndCoerceProperty$Ex receives them as
   * numbers together with the number type symbol.
   */
  static final IntNum minSdkValue;
  static final SimpleSymbol minSdkSymbol;
  static final SimpleSymbol closeScreenAnimationSymbol;
  static final IntNum backgroundColorValue;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol textTypeSymbol;
  static final SimpleSymbol appIdSymbol;
  static final IntNum alignVerticalValue;
  static final SimpleSymbol alignVerticalSymbol;
  static final SimpleSymbol numberTypeSymbol;
  static final IntNum alignHorizontalValue;
  static final SimpleSymbol alignHorizontalSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol screen4Symbol;
  /**
   * Current instance of this screen. run sets it to null and $define assigns this only after run
   * returns, so it stays null while the form is being described.
   */
  public static Screen4 Screen4;
  /**
   * These static wrappers are reassigned by every constructor call, so a later instance replaces
   * the wrappers of an earlier one.
   */
  static ModuleMethod nullValue = null;
  static ModuleMethod screen4PropertiesMethod = null;
  static ModuleMethod facebookBanner1PlacementIdReplMethod = null;
  static ModuleMethod facebookBanner1PlacementIdAddMethod = null;
  static ModuleMethod image1PictureReplMethod = null;
  static ModuleMethod image1PictureAddMethod = null;
  static ModuleMethod image2PictureReplMethod = null;
  static ModuleMethod image2PictureAddMethod = null;
  static ModuleMethod image3PictureReplMethod = null;
  static ModuleMethod image3PictureAddMethod = null;
  static ModuleMethod image4PictureReplMethod = null;
  static ModuleMethod image4PictureAddMethod = null;
  static ModuleMethod image5PictureReplMethod = null;
  static ModuleMethod image5PictureAddMethod = null;
  static ModuleMethod image6PictureReplMethod = null;
  static ModuleMethod image6PictureAddMethod = null;
  static ModuleMethod image7PictureReplMethod = null;
  static ModuleMethod image7PictureAddMethod = null;
  static ModuleMethod image8PictureReplMethod = null;
  static ModuleMethod image8PictureAddMethod = null;
  static ModuleMethod image9PictureReplMethod = null;
  static ModuleMethod image9PictureAddMethod = null;
  static ModuleMethod image10PictureReplMethod = null;
  static ModuleMethod image10PictureAddMethod = null;
  static ModuleMethod image11PictureReplMethod = null;
  static ModuleMethod image11PictureAddMethod = null;
  static ModuleMethod image12PictureReplMethod = null;
  static ModuleMethod image12PictureAddMethod = null;
  static ModuleMethod image13PictureReplMethod = null;
  static ModuleMethod image13PictureAddMethod = null;
  static ModuleMethod image14PictureReplMethod = null;
  static ModuleMethod image14PictureAddMethod = null;
  static ModuleMethod image15PictureReplMethod = null;
  static ModuleMethod image15PictureAddMethod = null;
  static ModuleMethod facebookInterstitial1PlacementIdReplMethod = null;
  static ModuleMethod facebookInterstitial1PlacementIdAddMethod = null;
  public Boolean $Stdebug$Mnform$St;
  public final ModuleMethod Facebook_Banner1$AdLoaded;
  public MakeroidFBBannerAd Facebook_Banner1;
  public final ModuleMethod Facebook_Interstitial1$AdLoaded;
  public MakeroidFBInterstitialAd Facebook_Interstitial1;
  public Image Image1;
  public Image Image10;
  public Image Image11;
  public Image Image12;
  public Image Image13;
  public Image Image14;
  public Image Image15;
  public Image Image2;
  public Image Image3;
  public Image Image4;
  public Image Image5;
  public Image Image6;
  public Image Image7;
  public Image Image8;
  public Image Image9;
  public Label Label1;
  /**
   * Pending work recorded by run and consumed by $define. Each list is built by prepending, so
   * entries sit newest first. $define reverses the component, global-variable and
   * do-after-creation lists before use, but walks the events list as is.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to this form, its components and its event handlers. Both dispatch methods look
   * handlers up here by symbol.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds the global variables created in $define, keyed by symbol.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Screen4$Initialize;

  /**
   * Runnable entry point. It swaps the call context's output consumer for VoidConsumer, so any
   * values that run(CallContext) writes are dropped. It then hands the saved consumer and any
   * failure to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(callContext);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(callContext, failure, consumer);
  }

  /**
   * Records the whole screen description without creating any component. The runtime module is
   * loaded first because every later step reads its REPL flag or calls its helpers.
   */
  public final void run(CallContext context) {
    Consumer result = context.consumer;
    Object youngAndroidRuntime = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) youngAndroidRuntime;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, youngAndroidRuntime);
    }
    runtimeRunnable.run();
    // Each run starts with fresh state: debug off, and new environments named after the screen
    // symbol.
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named Screen4, and the global one Screen4-global-vars, built by
    // appending to the symbol's name.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen4Symbol));
    FString globalVarsName =
      strings.stringAppend(new Object[] {misc.symbol$To$String(screen4Symbol), "-global-vars"});
    this.global$Mnvar$Mnenvironment =
      Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Keeping the static instance null here means it is only published after $define has run this
    // method.
    Screen4 = null;
    this.form$Mnname$Mnsymbol = screen4Symbol;
    // Emptying the four queues makes a repeated run start from nothing rather than appending to
    // earlier entries.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    Object youngAndroidRuntimeAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try {
      runtimeRunnableAgain = (Runnable) youngAndroidRuntimeAgain;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, youngAndroidRuntimeAgain);
    }
    runtimeRunnableAgain.run();
    // The flag is compared with Boolean.FALSE by identity, so any other value, including null,
    // selects the REPL branch. In that branch the twelve screen properties are set now on the live
    // form. Otherwise they are deferred as a Promise that $define forces after the components
    // exist.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(screen4Symbol, alignHorizontalSymbol, alignHorizontalValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, alignVerticalSymbol, alignVerticalValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, appNameSymbol, "IstikharaInUrdu", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, backgroundColorSymbol, backgroundColorValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, closeScreenAnimationSymbol, "zoom", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, minSdkSymbol, minSdkValue, numberTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, openScreenAnimationSymbol, "zoom", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, receiveSharedTextSymbol, "none", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, screenOrientationSymbol, "portrait", textTypeSymbol);
      runtime.setAndCoerceProperty$Ex(screen4Symbol, scrollableSymbol, Boolean.TRUE, booleanTypeSymbol);
      // Only the result of the Title setter is written to the consumer, and under run() that
      // consumer is VoidConsumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screen4Symbol, titleSymbol, "Page 3", textTypeSymbol), result);
    } else {
      this.addToFormDoAfterCreation(new Promise(screen4PropertiesMethod));
    }
    // The Initialize handler is bound under Screen4$Initialize, which is the combined
    // component-and-event name that dispatchEvent looks up.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(screen4InitializeSymbol, this.Screen4$Initialize);
    } else {
      this.addToFormEnvironment(screen4InitializeSymbol, this.Screen4$Initialize);
    }
    // In REPL mode the (Screen4, Initialize) pair is registered with the dispatcher now. Otherwise
    // it is queued, and $define registers it with this form as the handler.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen4", "Initialize");
    } else {
      this.addToEvents(screen4Symbol, initializeSymbol);
    }
    // Each component field starts null and is filled by $define when the component is created. The
    // last value given to addToComponents is the property thunk that runs after creation.
    this.Facebook_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the runtime creates the banner at once and applies its PlacementID through
      // the Repl wrapper.
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, bannerAdTypeRepl, facebookBanner1Symbol, facebookBanner1PlacementIdReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, bannerAdType, facebookBanner1Symbol, facebookBanner1PlacementIdAddMethod);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(facebookBanner1AdLoadedSymbol, this.Facebook_Banner1$AdLoaded);
    } else {
      this.addToFormEnvironment(facebookBanner1AdLoadedSymbol, this.Facebook_Banner1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Facebook_Banner1", "AdLoaded");
    } else {
      this.addToEvents(facebookBanner1Symbol, adLoadedSymbol);
    }
    // The label has no designer property, so FALSE is queued in place of a thunk, and $define
    // skips it when running property setters.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, labelTypeRepl, label1Symbol, Boolean.FALSE), result);
    } else {
      this.addToComponents(screen4Symbol, labelType, label1Symbol, Boolean.FALSE);
    }
    // Image1 to Image15 follow the same pattern, each paired with its own Picture setter. Their
    // queue order fixes their creation order in $define.
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image1TypeRepl, image1Symbol, image1PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image1Type, image1Symbol, image1PictureAddMethod);
    }
    this.Image2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image2TypeRepl, image2Symbol, image2PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image2Type, image2Symbol, image2PictureAddMethod);
    }
    this.Image3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image3TypeRepl, image3Symbol, image3PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image3Type, image3Symbol, image3PictureAddMethod);
    }
    this.Image4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image4TypeRepl, image4Symbol, image4PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image4Type, image4Symbol, image4PictureAddMethod);
    }
    this.Image5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image5TypeRepl, image5Symbol, image5PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image5Type, image5Symbol, image5PictureAddMethod);
    }
    this.Image6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image6TypeRepl, image6Symbol, image6PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image6Type, image6Symbol, image6PictureAddMethod);
    }
    this.Image7 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image7TypeRepl, image7Symbol, image7PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image7Type, image7Symbol, image7PictureAddMethod);
    }
    this.Image8 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image8TypeRepl, image8Symbol, image8PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image8Type, image8Symbol, image8PictureAddMethod);
    }
    this.Image9 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image9TypeRepl, image9Symbol, image9PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image9Type, image9Symbol, image9PictureAddMethod);
    }
    this.Image10 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image10TypeRepl, image10Symbol, image10PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image10Type, image10Symbol, image10PictureAddMethod);
    }
    this.Image11 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image11TypeRepl, image11Symbol, image11PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image11Type, image11Symbol, image11PictureAddMethod);
    }
    this.Image12 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image12TypeRepl, image12Symbol, image12PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image12Type, image12Symbol, image12PictureAddMethod);
    }
    this.Image13 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image13TypeRepl, image13Symbol, image13PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image13Type, image13Symbol, image13PictureAddMethod);
    }
    this.Image14 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image14TypeRepl, image14Symbol, image14PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image14Type, image14Symbol, image14PictureAddMethod);
    }
    this.Image15 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, image15TypeRepl, image15Symbol, image15PictureReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, image15Type, image15Symbol, image15PictureAddMethod);
    }
    // The interstitial is queued last, so it is created, configured and initialized after every
    // image.
    this.Facebook_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen4Symbol, interstitialAdTypeRepl, facebookInterstitial1Symbol, facebookInterstitial1PlacementIdReplMethod), result);
    } else {
      this.addToComponents(screen4Symbol, interstitialAdType, facebookInterstitial1Symbol, facebookInterstitial1PlacementIdAddMethod);
    }
    // Binding the AdLoaded handler under Facebook_Interstitial1$AdLoaded lets dispatchEvent find
    // it from the component and event names.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(facebookInterstitial1AdLoadedSymbol, this.Facebook_Interstitial1$AdLoaded);
    } else {
      this.addToFormEnvironment(facebookInterstitial1AdLoadedSymbol, this.Facebook_Interstitial1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Facebook_Interstitial1", "AdLoaded");
    } else {
      this.addToEvents(facebookInterstitial1Symbol, adLoadedSymbol);
    }
    // Called only after every registration above has been recorded or applied.
    runtime.initRuntime();
  }

  // Applies the designer properties of the screen after the form has been created.
  static Object screen4Properties() {
    // Alignment and colour are IntNum constants coerced as numbers. The remaining designer values
    // are coerced as text, except Scrollable, which is coerced as boolean. Forcing the Promise
    // yields the Title setter's result, returned below. The same twelve assignments appear in
    // run's REPL branch, so a change to one copy needs the same change in the other.
    runtime.setAndCoerceProperty$Ex(screen4Symbol, alignHorizontalSymbol, alignHorizontalValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, alignVerticalSymbol, alignVerticalValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, appIdSymbol, "YOUR_APP_ID", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, appNameSymbol, "IstikharaInUrdu", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, backgroundColorSymbol, backgroundColorValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, closeScreenAnimationSymbol, "zoom", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, minSdkSymbol, minSdkValue, numberTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, openScreenAnimationSymbol, "zoom", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, receiveSharedTextSymbol, "none", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, screenOrientationSymbol, "portrait", textTypeSymbol);
    runtime.setAndCoerceProperty$Ex(screen4Symbol, scrollableSymbol, Boolean.TRUE, booleanTypeSymbol);
    return runtime.setAndCoerceProperty$Ex(screen4Symbol, titleSymbol, "Page 3", textTypeSymbol);
  }

  /**
   * Handler for the screen's Initialize event, reached through the Screen4$Initialize binding. As
   * in every handler here, runtime.setThisForm is called first. The handler then asks the banner
   * and then the interstitial to load an ad, and returns the interstitial call's result.
   */
  public Object Screen4$Initialize() {
    runtime.setThisForm();
    runtime.callComponentMethod(facebookBanner1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(facebookInterstitial1Symbol, loadAdSymbol, LList.Empty, LList.Empty);
  }

  /**
   * Sets the banner's PlacementID as text. run passes this variant in REPL mode.
   */
  static Object facebookBanner1PlacementIdRepl() {
    return runtime.setAndCoerceProperty$Ex(facebookBanner1Symbol, placementIdSymbol, "YOUR_BANNER_PLACEMENT_ID", textTypeSymbol);
  }

  /**
   * Same assignment as the Repl variant. This one is queued by addToComponents and run by $define
   * after the form's own properties are applied.
   */
  static Object facebookBanner1PlacementIdAdd() {
    return runtime.setAndCoerceProperty$Ex(facebookBanner1Symbol, placementIdSymbol, "YOUR_BANNER_PLACEMENT_ID", textTypeSymbol);
  }

  /**
   * Runs when the banner reports AdLoaded. It sets the banner's Visible property to true once an
   * ad has loaded.
   */
  public Object Facebook_Banner1$AdLoaded() {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(facebookBanner1Symbol, visibleSymbol, Boolean.TRUE, booleanTypeSymbol);
  }

  /**
   * The Picture setters map ImageN to the file (N+14).jpg: Image1 gets 15.jpg, and Image15 gets
   * 29.jpg. The Repl and Add variants of each are identical and differ only in which branch of run
   * passes them.
   */
  static Object image1PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "15.jpg", textTypeSymbol);
  }

  /**
   * Queued variant for Image1. $define runs it in the component pass, after the screen properties.
   */
  static Object image1PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "15.jpg", textTypeSymbol);
  }

  static Object image2PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image2Symbol, pictureSymbol, "16.jpg", textTypeSymbol);
  }

  static Object image2PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image2Symbol, pictureSymbol, "16.jpg", textTypeSymbol);
  }

  static Object image3PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image3Symbol, pictureSymbol, "17.jpg", textTypeSymbol);
  }

  static Object image3PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image3Symbol, pictureSymbol, "17.jpg", textTypeSymbol);
  }

  static Object image4PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image4Symbol, pictureSymbol, "18.jpg", textTypeSymbol);
  }

  static Object image4PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image4Symbol, pictureSymbol, "18.jpg", textTypeSymbol);
  }

  static Object image5PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image5Symbol, pictureSymbol, "19.jpg", textTypeSymbol);
  }

  static Object image5PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image5Symbol, pictureSymbol, "19.jpg", textTypeSymbol);
  }

  static Object image6PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image6Symbol, pictureSymbol, "20.jpg", textTypeSymbol);
  }

  static Object image6PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image6Symbol, pictureSymbol, "20.jpg", textTypeSymbol);
  }

  static Object image7PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image7Symbol, pictureSymbol, "21.jpg", textTypeSymbol);
  }

  static Object image7PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image7Symbol, pictureSymbol, "21.jpg", textTypeSymbol);
  }

  /**
   * Image8 gets 22.jpg, because 8 + 14 = 22.
   */
  static Object image8PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image8Symbol, pictureSymbol, "22.jpg", textTypeSymbol);
  }

  static Object image8PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image8Symbol, pictureSymbol, "22.jpg", textTypeSymbol);
  }

  static Object image9PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image9Symbol, pictureSymbol, "23.jpg", textTypeSymbol);
  }

  static Object image9PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image9Symbol, pictureSymbol, "23.jpg", textTypeSymbol);
  }

  static Object image10PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image10Symbol, pictureSymbol, "24.jpg", textTypeSymbol);
  }

  static Object image10PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image10Symbol, pictureSymbol, "24.jpg", textTypeSymbol);
  }

  static Object image11PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image11Symbol, pictureSymbol, "25.jpg", textTypeSymbol);
  }

  static Object image11PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image11Symbol, pictureSymbol, "25.jpg", textTypeSymbol);
  }

  static Object image12PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image12Symbol, pictureSymbol, "26.jpg", textTypeSymbol);
  }

  static Object image12PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image12Symbol, pictureSymbol, "26.jpg", textTypeSymbol);
  }

  static Object image13PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image13Symbol, pictureSymbol, "27.jpg", textTypeSymbol);
  }

  static Object image13PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image13Symbol, pictureSymbol, "27.jpg", textTypeSymbol);
  }

  static Object image14PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image14Symbol, pictureSymbol, "28.jpg", textTypeSymbol);
  }

  static Object image14PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image14Symbol, pictureSymbol, "28.jpg", textTypeSymbol);
  }

  /**
   * Image15 gets 29.jpg, the last file in the 15 to 29 run.
   */
  static Object image15PictureRepl() {
    return runtime.setAndCoerceProperty$Ex(image15Symbol, pictureSymbol, "29.jpg", textTypeSymbol);
  }

  static Object image15PictureAdd() {
    return runtime.setAndCoerceProperty$Ex(image15Symbol, pictureSymbol, "29.jpg", textTypeSymbol);
  }

  /**
   * Sets the interstitial's PlacementID as text. The Add variant below makes the same assignment
   * for the queued path.
   */
  static Object facebookInterstitial1PlacementIdRepl() {
    return runtime.setAndCoerceProperty$Ex(facebookInterstitial1Symbol, placementIdSymbol, "YOUR_INTERSTITIAL_PLACEMENT_ID", textTypeSymbol);
  }

  static Object facebookInterstitial1PlacementIdAdd() {
    return runtime.setAndCoerceProperty$Ex(facebookInterstitial1Symbol, placementIdSymbol, "YOUR_INTERSTITIAL_PLACEMENT_ID", textTypeSymbol);
  }

  /**
   * Runs when the interstitial reports AdLoaded and shows the ad immediately. Together with the
   * LoadAd call in Screen4$Initialize, this means the interstitial appears as soon as loading
   * finishes.
   */
  public Object Facebook_Interstitial1$AdLoaded() {
    runtime.setThisForm();
    return runtime.callComponentMethod(facebookInterstitial1Symbol, showAdSymbol, LList.Empty, LList.Empty);
  }

  /**
   * Returns the runtime class's simple name, so an Image component yields Image.
   * dispatchGenericEvent builds generic handler names from it. A null argument throws
   * NullPointerException.
   */
  public String getSimpleName(Object obj) {
    return obj.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Requires run to have created form$Mnenvironment first; before that, put throws
   * NullPointerException. The log text is assembled with Kawa's ~A format directives.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(symbol, value);
  }

  /**
   * Returns obj when the environment is missing or the symbol is unbound, so each caller chooses
   * its own default.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object obj) {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)) {
      obj = this.form$Mnenvironment.get(symbol);
    }
    return obj;
  }

  /**
   * The default is Boolean.FALSE, which callers test for. A symbol actually bound to FALSE
   * therefore looks the same as an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Unlike the lookup above, this does not guard against a null environment, so it may only be
   * called after run.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  /**
   * Same rule as addToFormEnvironment, but for the global variable environment that run creates.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Prepends a (component . event) pair. $define reads it back with car and cdr and registers the
   * last-added pair first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element list of container, type, name and init thunk. $define reverses the
   * list so components are created in the order run added them, and reads the parts back with car,
   * cadr, caddr and cadddr.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * Prepends a (var thunk) list. $define applies each thunk and binds var to the result in the
   * global environment.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Here the entries are promises. $define forces them in the order they were added, after the
   * components and global variables exist.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error text to RetValManager. A null error is passed on as null, not as the string
   * "null".
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Shows a runtime error alert for any object passed in.
   */
  public void processException(Object ex) {
    try {
      // The message is fetched through Kawa's named-part lookup, which calls getMessage on the
      // object, so the argument is not cast to Throwable first.
      Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      String message = messageValue == null ? null : messageValue.toString();
      String errorType;
      // A YailRuntimeError supplies its own error type, and anything else is labelled Runtime
      // Error.
      if (ex instanceof YailRuntimeError) {
        errorType = ((YailRuntimeError) ex).getErrorType();
      } else {
        errorType = "Runtime Error";
      }
      // The alert is shown on this form, with End Application as its last argument.
      RuntimeErrorAlert.alert(this, message, errorType, "End Application");
    } catch (Throwable thrown) {
      // Any failure while building or showing the alert escapes unchecked through rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Entry point for delegated events. The event is delivered only when the component name is bound
   * in the form environment to this exact component object. If the name is not bound at all,
   * delegation is removed so the dispatcher stops sending that event. Returns true only when the
   * handler runs without throwing.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    boolean handled;
    SimpleSymbol symbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(symbol)) {
      // This is an identity check: any other object bound under the same name does not receive the
      // event, and false is returned.
      if (lookupInFormEnvironment(symbol) == component) {
        // The handler is found under the combined name, so Screen4 with Initialize resolves to the
        // Screen4$Initialize binding made in run.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The argument array becomes a Kawa list starting at index 0, and the handler is applied
          // to it.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException e) {
          e.printStackTrace();
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(e);
          } else {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          handled = false;
        } catch (Throwable th) {
          androidLogForm(th.getMessage());
          th.printStackTrace();
          processException(th);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      // The name is unbound here, so delegation for this component and event is removed and false
      // is returned.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Handles events for any component of a class. The handler is looked up as any$<simple class
   * name>$<event>, so an Image raising Click looks for any$Image$Click. When bound, the handler
   * receives the component, then notAlreadyHandled as a Boolean, then the event's own arguments.
   * When unbound, the lookup yields FALSE and nothing runs. Failures are handled as in
   * dispatchEvent, but no result is returned.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(
      strings.stringAppend(new Object[] {"any$", getSimpleName(component), "$", eventName})));
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler,
          lists.cons(component,
            lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable th) {
        androidLogForm(th.getMessage());
        th.printStackTrace();
        processException(th);
      }
    }
  }

  /**
   * Converts both names to strings, keeping null as null, and returns FALSE when no handler is
   * bound under the combined name.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String componentNameString = componentName == null ? null : componentName.toString();
    String eventNameString = eventName == null ? null : eventName.toString();
    // The result must match the names under which run bound the handlers, such as
    // Screen4$Initialize.
    String fullEventName = EventDispatcher.makeFullEventName(componentNameString, eventNameString);
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * Turns what run recorded into a working screen. The order is fixed: run, publish this form,
   * register events, create components, evaluate globals, force deferred form properties, run
   * component property setters, then call each component's Initialize. Properties can only be set
   * on components that already exist, so each step depends on the ones before it.
   */
  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run, so the Kawa calls that follow use its
      // rules.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is reported, but construction continues with whatever run recorded
        // before it failed.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // The form is published and bound under Screen4 before any component is built. Each
      // component's container is looked up by symbol, and every container here is Screen4.
      Screen4 = this;
      addToFormEnvironment(screen4Symbol, this);
      LList events = this.events$Mnto$Mnregister;
      Pair eventPair;
      // Registers each queued (component . event) pair with this form as the handler. A list tail
      // that is not a pair throws WrongType.
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this,
          componentName == null ? null : componentName.toString(),
          eventName == null ? null : eventName.toString());
      }
      try {
        // Reversing restores run's order: banner, label, Image1 to Image15, then interstitial.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // run queues no global variables, so this is the only entry. Its thunk is the nullValue
        // wrapper, so *the-null-value* ends up bound to null.
        addToGlobalVars(nullValueSymbol, nullValue);
        Pair componentPair;
        for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
          try {
            componentPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = componentPair.getCar();
          // Fields of the four-element list are read by position: caddr is the name, cadr the
          // type, and car the container.
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // Screen4 resolves to this form through the binding made above. An unbound container
          // would yield FALSE, which would then be passed to the constructor.
          Object container = lookupInFormEnvironment(containerSymbol);
          // Constructs the component from its class name with the container as argument, for
          // example an Image on this form. The instance is stored in the public field of the same
          // name, such as Image1. It is also bound in the form environment, which is what
          // dispatchEvent's identity check compares against.
          Object componentObject = Invoke.make.apply2(componentType, container);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        }
        // Each value thunk is applied now, after every component exists, and its result is bound
        // in the global environment.
        LList globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object rest = globalVars; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair thunkPair;
        // Forces each deferred thunk in the order it was queued. Outside REPL mode this is the
        // screen-properties promise, so form properties are applied after the components exist but
        // before the components' own setters.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          misc.force(thunkPair.getCar());
        }
        Pair initPair;
        // Runs each component's property thunk in creation order, skipping FALSE entries such as
        // the label's. This is where, for example, Image1 receives 15.jpg.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair initializePair;
        // Only after every property is set is each component read back from its field by name and
        // given callInitialize, again in creation order.
        for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
        return;
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol, so the symbols Image and 1 give Image1.
   * A non-symbol argument throws WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] args) {
    try {
      LList symbols = LList.makeList(args, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        rest = pair.getCdr();
        Object car = pair.getCar();
        Symbol symbol;
        try {
          symbol = (Symbol) car;
        } catch (ClassCastException e) {
          throw new WrongType(e, "symbol->string", 1, car);
        }
        // Names are collected by prepending, so the list is reversed in place before string-append
        // to keep argument order.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
        sequence = (CharSequence) joined;
      } catch (ClassCastException e) {
        throw new WrongType(e, "string->symbol", 1, joined);
      }
      // The joined text must be a CharSequence; anything else throws WrongType before conversion.
      return misc.string$To$Symbol(sequence);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Value thunk for *the-null-value*. $define applies it through the nullValue wrapper and binds
   * the result.
   */
  static Object nullValue() {
    return null;
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so the original throwable is thrown unchanged. The
    // RuntimeException return type only lets callers write throw rethrow(x), so Java's flow
    // analysis treats that path as ending.
    throw (T) thrown;
  }

 /**
  * Initialize the symbol constants defined in the class.
  */
  static {
    // Every symbol goes through readResolve, which returns the interned instance. Each constant is
    // therefore the same object as any other symbol of that name used by the runtime or the
    // environments.
    try {
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      // Handler symbols take the component$Event form that the dispatch methods look up.
      facebookInterstitial1AdLoadedSymbol = (SimpleSymbol) new SimpleSymbol("Facebook_Interstitial1$AdLoaded").readResolve();
      showAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
      interstitialAdType = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      interstitialAdTypeRepl = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      image15Type = new FString("com.google.appinventor.components.runtime.Image");
      image15Symbol = (SimpleSymbol) new SimpleSymbol("Image15").readResolve();
      image15TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image14Type = new FString("com.google.appinventor.components.runtime.Image");
      image14Symbol = (SimpleSymbol) new SimpleSymbol("Image14").readResolve();
      image14TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image13Type = new FString("com.google.appinventor.components.runtime.Image");
      image13Symbol = (SimpleSymbol) new SimpleSymbol("Image13").readResolve();
      image13TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image12Type = new FString("com.google.appinventor.components.runtime.Image");
      image12Symbol = (SimpleSymbol) new SimpleSymbol("Image12").readResolve();
      image12TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image11Type = new FString("com.google.appinventor.components.runtime.Image");
      image11Symbol = (SimpleSymbol) new SimpleSymbol("Image11").readResolve();
      image11TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image10Type = new FString("com.google.appinventor.components.runtime.Image");
      image10Symbol = (SimpleSymbol) new SimpleSymbol("Image10").readResolve();
      image10TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image9Type = new FString("com.google.appinventor.components.runtime.Image");
      image9Symbol = (SimpleSymbol) new SimpleSymbol("Image9").readResolve();
      image9TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image8Type = new FString("com.google.appinventor.components.runtime.Image");
      image8Symbol = (SimpleSymbol) new SimpleSymbol("Image8").readResolve();
      image8TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image7Type = new FString("com.google.appinventor.components.runtime.Image");
      image7Symbol = (SimpleSymbol) new SimpleSymbol("Image7").readResolve();
      image7TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image6Type = new FString("com.google.appinventor.components.runtime.Image");
      image6Symbol = (SimpleSymbol) new SimpleSymbol("Image6").readResolve();
      image6TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image5Type = new FString("com.google.appinventor.components.runtime.Image");
      image5Symbol = (SimpleSymbol) new SimpleSymbol("Image5").readResolve();
      image5TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image4Type = new FString("com.google.appinventor.components.runtime.Image");
      image4Symbol = (SimpleSymbol) new SimpleSymbol("Image4").readResolve();
      image4TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image3Type = new FString("com.google.appinventor.components.runtime.Image");
      image3Symbol = (SimpleSymbol) new SimpleSymbol("Image3").readResolve();
      image3TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image2Type = new FString("com.google.appinventor.components.runtime.Image");
      image2Symbol = (SimpleSymbol) new SimpleSymbol("Image2").readResolve();
      image2TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      image1Type = new FString("com.google.appinventor.components.runtime.Image");
      // One shared Picture symbol serves all fifteen image setters.
      pictureSymbol = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      image1Symbol = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      image1TypeRepl = new FString("com.google.appinventor.components.runtime.Image");
      labelType = new FString("com.google.appinventor.components.runtime.Label");
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      labelTypeRepl = new FString("com.google.appinventor.components.runtime.Label");
      adLoadedSymbol = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      facebookBanner1AdLoadedSymbol = (SimpleSymbol) new SimpleSymbol("Facebook_Banner1$AdLoaded").readResolve();
      visibleSymbol = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      bannerAdType = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      placementIdSymbol = (SimpleSymbol) new SimpleSymbol("PlacementID").readResolve();
      bannerAdTypeRepl = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
      initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      screen4InitializeSymbol = (SimpleSymbol) new SimpleSymbol("Screen4$Initialize").readResolve();
      facebookInterstitial1Symbol = (SimpleSymbol) new SimpleSymbol("Facebook_Interstitial1").readResolve();
      loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      facebookBanner1Symbol = (SimpleSymbol) new SimpleSymbol("Facebook_Banner1").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      booleanTypeSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      scrollableSymbol = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
      openScreenAnimationSymbol = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      minSdkValue = IntNum.make(21);
      minSdkSymbol = (SimpleSymbol) new SimpleSymbol("MinSdk").readResolve();
      closeScreenAnimationSymbol = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
      // Unlike the other numeric constants, this IntNum is built from an int array of words rather
      // than from a single int.
      backgroundColorValue = IntNum.make(new int[] {-16777216, 0});
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      textTypeSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      alignVerticalValue = IntNum.make(2);
      alignVerticalSymbol = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      numberTypeSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      alignHorizontalValue = IntNum.make(3);
      alignHorizontalSymbol = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      // The global that $define binds to null through the nullValue thunk.
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      // Screen4 names both the form environment and the container of every component.
      screen4Symbol = (SimpleSymbol) new SimpleSymbol("Screen4").readResolve();
    } catch (Throwable thrown) {
      // Any failure while building the constants escapes unchecked from class initialization.
      throw rethrow(thrown);
    }
  }
}
