// Stand-in for Kawa: finds a module's registered instance, or creates and registers one.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  public static Object find(String className) {
    Object instance = ModuleInfo.instances.get(className);
    if (instance == null) {
      try {
        instance = Class.forName(className).getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
      ModuleInfo.register(instance);
    }
    return instance;
  }
}
