// Stand-in for the component runtime: an image on the screen.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import java.io.IOException;
import java.io.InputStream;

public class Image extends ImageView implements Component {
  public Image(Form container) {
    super(container);
    container.$add(this);
  }

  /** Shows that file from the app's assets. */
  public void Picture(String path) {
    try (InputStream in = getContext().getAssets().open(path)) {
      setImageDrawable(Drawable.createFromStream(in, path));
    } catch (IOException e) {
      // This stub throws, where App Inventor's Image only logs a picture it cannot load.
      throw new YailRuntimeError("Unable to load " + path, "Picture");
    }
  }
}
