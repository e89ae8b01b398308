// Replaces App Inventor's HandlesEventDispatching (the part Screen1 calls): a form that events are
// delegated to, with the name its component is registered under.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
   /**
    * App Inventor's interface also declares canDispatchEvent, left out here.
    */
   boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
