// Stand-in for the component runtime: the type of every component.
package com.google.appinventor.components.runtime;

/**
 * Empty in this stub, unlike App Inventor's Component, which declares getDispatchDelegate.
 */
public interface Component {
}
