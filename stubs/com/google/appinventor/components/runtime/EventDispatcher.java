// Replaces App Inventor's EventDispatcher (the part Screen1 and the components call): which form
// handles which (component name, event) pair, and the delivery of events to those forms.
package com.google.appinventor.components.runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
   /** Each entry is (form, component name, event name). */
   private static final CopyOnWriteArrayList<List<Object>> registrations = new CopyOnWriteArrayList<>();

   public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
      registrations.addIfAbsent(List.of(form, componentName, eventName));
   }

   public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
      registrations.remove(List.of(form, componentName, eventName));
   }

   /** A destroyed form handles no more events. */
   public static void removeDispatchDelegate(HandlesEventDispatching form) {
      registrations.removeIf(registration -> registration.get(0) == form);
   }

   public static String makeFullEventName(String componentName, String eventName) {
      return componentName + "$" + eventName;
   }

   /**
    * Offers the event to every form registered for it; each form checks that the component is the
    * one bound under the registered name. True when one of them handled it.
    */
   public static boolean dispatchEvent(Component component, String eventName, Object... args) {
      boolean handled = false;
      // Every registered form is asked in turn, whereas App Inventor asks only the component's own
      // dispatch delegate.
      for (List<Object> registration : registrations) {
         if (registration.get(2).equals(eventName)) {
            handled |= ((HandlesEventDispatching) registration.get(0)).dispatchEvent(component, (String) registration.get(1), eventName, args);
         }
      }
      return handled;
   }
}
