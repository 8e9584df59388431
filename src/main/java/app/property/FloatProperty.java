/*
 * Declares an abstract Android Property with a Float value type, which subclasses extend with a
 * setter that takes a primitive float.
 */
package app.property;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class FloatProperty<T> extends Property<T, Float>
{
  //--------------------------------------------------------------------
  //
  // Constructors
  //
  //--------------------------------------------------------------------

  protected FloatProperty()
  {
    // Passes null for both value type and name, so every subclass reports null from getType and
    // getName.
    super(null,null);
  }
  //-----------------------------------------------------------------------------------------------
  //
  // Methods
  //
  //-----------------------------------------------------------------------------------------------
  public abstract void setValue(T object, float value);

  @Override
  public void set(T object, Float value)
  {
    setValue(object, value);
  }

}
