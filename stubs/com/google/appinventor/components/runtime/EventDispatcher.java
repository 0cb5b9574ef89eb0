// Stand-in for the component runtime: routes a component's events to the delegates registered
// for them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventDispatcher {
  // Each registration is (delegate, componentName, eventName).
  private static final Set<List<Object>> registrations = new LinkedHashSet<>();

  public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    registrations.add(Arrays.asList(delegate, componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    registrations.remove(Arrays.asList(delegate, componentName, eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to each delegate registered for it, until one handles it, then to the active
   * form's generic handler.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    // This stub tries every registration for the event name, whatever its delegate, and sends the
    // generic event to the active form; App Inventor's dispatcher uses the component's own
    // dispatch delegate for both.
    for (List<Object> registration : new ArrayList<>(registrations)) {
      if (!handled && eventName.equals(registration.get(2))) {
        handled = ((HandlesEventDispatching) registration.get(0))
          .dispatchEvent(component, (String) registration.get(1), eventName, args);
      }
    }
    Form.getActiveForm().dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
