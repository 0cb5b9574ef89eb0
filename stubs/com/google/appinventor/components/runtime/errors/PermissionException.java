// Stand-in for the component runtime: a permission that a component needs was not granted.
package com.google.appinventor.components.runtime.errors;

public class PermissionException extends RuntimeException {
  private final String permission;

  public PermissionException(String permission) {
    super("Permission " + permission + " is needed");
    this.permission = permission;
  }

  public String getPermissionNeeded() {
    return permission;
  }
}
