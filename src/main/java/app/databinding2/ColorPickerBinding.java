/*
 * Declares the color picker binding: three seek bars, each with a text view beside it, and a
 * preview view, all final and set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerBinding extends ViewDataBinding {
  public final SeekBar blue;
  public final TextView blueValue;
  public final SeekBar green;
  public final TextView greenValue;
  public final View preview;
  public final SeekBar red;
  public final TextView redValue;
  /**
   * Takes the views positionally, in the order ColorPickerBindingImpl casts them. No included
   * binding exists, so nothing is registered as contained.
   */
  protected ColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar blue, TextView blueValue, SeekBar green, TextView greenValue, View preview,
      SeekBar red, TextView redValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blue = blue;
    this.blueValue = blueValue;
    this.green = green;
    this.greenValue = greenValue;
    this.preview = preview;
    this.red = red;
    this.redValue = redValue;
  }
}
