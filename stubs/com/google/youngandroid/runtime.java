// Stand-in for the YAIL runtime module: the calls that compiled screens make into it, on the
// current form.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** *this-is-the-repl*: #f for a compiled screen. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  /** *this-form*: the current form. */
  public static Object $Stthis$Mnform$St;

  /** Sets up the globals once. */
  @Override
  public void run() {
    if ($Stthis$Mnis$Mnthe$Mnrepl$St == null) {
      $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    return invoke(component, property, coerce(value, type.toString()));
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
    // The types list is ignored here; App Inventor's runtime first coerces each argument to its
    // listed type and signals an error on a mismatch.
    return invoke(component, method, ((LList) args).toArray());
  }

  public static void addToCurrentFormEnvironment(Object name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment((Symbol) name, value);
  }

  /** Creates the component in its container on the current form, binds it, then runs its thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName, Object initThunk) {
    try {
      Object component = Invoke.make.apply2(typeName, lookup(containerName));
      addToCurrentFormEnvironment(componentName, component);
      if (initThunk != Boolean.FALSE) {
        Scheme.applyToArgs.apply1(initThunk);
      }
      return component;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Object lookup(Object component) {
    return component instanceof Symbol
      ? ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component, null) : component;
  }

  /**
   * Only number, text and boolean are handled, and any other type passes the value unchanged; the
   * YAIL runtime also coerces lists, components and other types.
   */
  private static Object coerce(Object value, String type) {
    if (type.equals("number") && !(value instanceof Number)) {
      try {
        return Double.valueOf(value.toString());
      } catch (NumberFormatException e) {
        throw new YailRuntimeError("The value " + value + " is not a number", "Invalid Value");
      }
    } else if (type.equals("text")) {
      return value.toString();
    } else if (type.equals("boolean") && !(value instanceof Boolean)) {
      throw new YailRuntimeError("The value " + value + " is not true or false", "Invalid Value");
    }
    return value;
  }

  /** Calls the component's public method of that name with these arguments, fitted to its parameters. */
  private static Object invoke(Object component, Object name, Object... args) {
    Object target = lookup(component);
    for (Method method : target.getClass().getMethods()) {
      Class<?>[] types = method.getParameterTypes();
      if (method.getName().equals(name.toString()) && types.length == args.length) {
        for (int i = 0; i < args.length; i++) {
          if (types[i] == int.class) {
            args[i] = ((Number) args[i]).intValue();
          } else if (types[i] == String.class) {
            args[i] = args[i].toString();
          }
        }
        try {
          return method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
          throw rethrow(e);
        }
      }
    }
    throw new YailRuntimeError("No method " + name + " in " + component, "Invalid Method");
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
