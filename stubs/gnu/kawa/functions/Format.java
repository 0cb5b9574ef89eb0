// Stand-in for Kawa: format, with ~A for each argument's text.
package gnu.kawa.functions;

public class Format {
  public static String formatToString(int column, String format, Object... args) {
    // Only ~A is read here and column is ignored; Kawa's format also handles directives such as ~S
    // and ~D.
    String[] parts = format.split("~A", -1);
    StringBuilder text = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      text.append(args[i - 1]).append(parts[i]);
    }
    return text.toString();
  }
}
