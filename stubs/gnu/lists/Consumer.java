// Stand-in for Kawa: what receives a module's output.
package gnu.lists;

public interface Consumer {
  void writeObject(Object value);
}
