/*
 * Routes every Screen4 ModuleMethod call to the Screen4 member its selector stands for: apply0,
 * apply1, apply2 and apply4 each switch on the selector for procedures of that arity. The
 * zero-argument cases are property setters and event handlers, some static and some run on the
 * form through $main. The other cases reach the form environment, event dispatch and error
 * handling. Arguments come in as plain objects and are checked with cast, so a wrong type surfaces
 * as WrongType naming the procedure and argument position. Java booleans go back as Boolean.TRUE
 * or Boolean.FALSE, and a selector a method does not handle falls to ModuleBody's default for that
 * arity.
 */
package io.zaldatec.ayeshajaveed880.IstikharaInUrdu;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

/**
 * The frame of Screen4's procedures. Each ModuleMethod made in Screen4's constructor is applied
 * here, and its selector names the method that it stands for.
 */
public class Screen4$frame extends ModuleBody {
  /**
   * The form that the instance cases run on; while it is null, every case that goes through it
   * throws NullPointerException, but the static cases still work.
   */
  Screen4 $main;

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    // Each image and ad placement ID has a Repl and an Add selector; the tests show both kinds of
    // image selector setting that image's picture.
    switch (moduleMethod.selector) {
      case 17:
        return Screen4.nullValue();
      case 18:
        // $define returns nothing, so the procedure yields null.
        this.$main.$define();
        return null;
      case 19:
        return Screen4.screen4Properties();
      case 20:
        return this.$main.Screen4$Initialize();
      case 21:
        return Screen4.facebookBanner1PlacementIdRepl();
      case 22:
        return Screen4.facebookBanner1PlacementIdAdd();
      case 23:
        return this.$main.Facebook_Banner1$AdLoaded();
      case 24:
        return Screen4.image1PictureRepl();
      case 25:
        return Screen4.image1PictureAdd();
      case 26:
        return Screen4.image2PictureRepl();
      case 27:
        return Screen4.image2PictureAdd();
      case 28:
        return Screen4.image3PictureRepl();
      case 29:
        return Screen4.image3PictureAdd();
      case 30:
        return Screen4.image4PictureRepl();
      case 31:
        return Screen4.image4PictureAdd();
      case 32:
        return Screen4.image5PictureRepl();
      case 33:
        return Screen4.image5PictureAdd();
      case 34:
        return Screen4.image6PictureRepl();
      case 35:
        return Screen4.image6PictureAdd();
      case 36:
        return Screen4.image7PictureRepl();
      case 37:
        return Screen4.image7PictureAdd();
      case 38:
        return Screen4.image8PictureRepl();
      case 39:
        return Screen4.image8PictureAdd();
      case 40:
        return Screen4.image9PictureRepl();
      case 41:
        return Screen4.image9PictureAdd();
      case 42:
        return Screen4.image10PictureRepl();
      case 43:
        return Screen4.image10PictureAdd();
      case 44:
        return Screen4.image11PictureRepl();
      case 45:
        return Screen4.image11PictureAdd();
      case 46:
        return Screen4.image12PictureRepl();
      case 47:
        return Screen4.image12PictureAdd();
      case 48:
        return Screen4.image13PictureRepl();
      case 49:
        return Screen4.image13PictureAdd();
      case 50:
        return Screen4.image14PictureRepl();
      case 51:
        return Screen4.image14PictureAdd();
      case 52:
        return Screen4.image15PictureRepl();
      case 53:
        return Screen4.image15PictureAdd();
      case 54:
        return Screen4.facebookInterstitial1PlacementIdRepl();
      case 55:
        return Screen4.facebookInterstitial1PlacementIdAdd();
      case 56:
        return this.$main.Facebook_Interstitial1$AdLoaded();
      default:
        // Any other selector, such as one for a procedure that needs arguments, goes to
        // ModuleBody; the tests show a wrong arity there raising an IllegalArgumentException.
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    switch (moduleMethod.selector) {
      case 1:
        return this.$main.getSimpleName(obj);
      case 2:
        this.$main.androidLogForm(obj);
        return null;
      case 4:
        // The first argument must be a Symbol; a String such as "Label1" raises WrongType for
        // argument 1 rather than a bare ClassCastException.
        return this.$main.lookupInFormEnvironment(cast(Symbol.class, obj, "lookup-in-form-environment", 1));
      case 6:
        // The boolean is returned as the canonical Boolean.TRUE or Boolean.FALSE, since Kawa tests
        // truth by identity with Boolean.FALSE.
        return this.$main.isBoundInFormEnvironment(cast(Symbol.class, obj, "is-bound-in-form-environment", 1)) ? Boolean.TRUE : Boolean.FALSE;
      case 11:
        this.$main.addToFormDoAfterCreation(obj);
        return null;
      case 12:
        this.$main.sendError(obj);
        return null;
      case 13:
        this.$main.processException(obj);
        return null;
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
    switch (moduleMethod.selector) {
      case 3:
        this.$main.addToFormEnvironment(cast(Symbol.class, obj, "add-to-form-environment", 1), obj2);
        return null;
      // Selector 4 is also reached with two arguments; the second is the value returned when the
      // name is unbound, as in the tests where Nothing gives "none".
      case 4:
        return this.$main.lookupInFormEnvironment(cast(Symbol.class, obj, "lookup-in-form-environment", 1), obj2);
      case 7:
        this.$main.addToGlobalVarEnvironment(cast(Symbol.class, obj, "add-to-global-var-environment", 1), obj2);
        return null;
      case 8:
        this.$main.addToEvents(obj, obj2);
        return null;
      case 10:
        this.$main.addToGlobalVars(obj, obj2);
        return null;
      case 16:
        return this.$main.lookupHandler(obj, obj2);
      default:
        return super.apply2(moduleMethod, obj, obj2);
    }
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
    switch (moduleMethod.selector) {
      case 9:
        this.$main.addToComponents(obj, obj2, obj3, obj4);
        return null;
      case 14:
        // The names are converted with toString, and null stays null rather than becoming the text
        // null; the arguments must already be an Object[], and the result is boxed as in apply1.
        return this.$main.dispatchEvent(cast(Component.class, obj, "dispatchEvent", 1),
          obj2 == null ? null : obj2.toString(),
          obj3 == null ? null : obj3.toString(),
          cast(Object[].class, obj4, "dispatchEvent", 4)) ? Boolean.TRUE : Boolean.FALSE;
      case 15:
        // The notAlreadyHandled argument is true unless it is #f.
        this.$main.dispatchGenericEvent(cast(Component.class, obj, "dispatchGenericEvent", 1),
          obj2 == null ? null : obj2.toString(),
          obj3 != Boolean.FALSE,
          cast(Object[].class, obj4, "dispatchGenericEvent", 4));
        // dispatchGenericEvent returns nothing, so the procedure yields null.
        return null;
      default:
        return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
    }
  }

  // An argument of the wrong type raises WrongType, which names the procedure and the argument.
  private static <T> T cast(Class<T> type, Object obj, String procedure, int argument) {
    try {
      // Class.cast lets null through, so a null argument reaches the method unchecked.
      return type.cast(obj);
    } catch (ClassCastException e) {
      throw new WrongType(e, procedure, argument, obj);
    }
  }
}
