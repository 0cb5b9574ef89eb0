// Stand-in for the component runtime: a text label on the screen.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends TextView implements Component {
  public Label(Form container) {
    super(container);
    container.$add(this);
  }
}
