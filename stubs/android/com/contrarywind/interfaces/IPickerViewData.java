// Stand-in for WheelView (com.contrarywind, the wheel library under Android-PickerView), written from the app's calls.
package com.contrarywind.interfaces;

/**
 * An option item that gives its own label in the picker (other items show toString()).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
