// Replaces App Inventor's Component (the part Screen1 calls): what a screen builds and gets events from.
package com.google.appinventor.components.runtime;

public interface Component {
}
