// Stand-in for AndroidFilePicker (me.rosuh.filepicker), written from the app's calls.
package me.rosuh.filepicker.config;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a pick (from) and keeps the paths of the last one (obtainData).
 */
public class FilePickerManager {

    public static final int REQUEST_CODE = 10401;
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private List<String> dataList = new ArrayList<>();

    public FilePickerConfig from(Fragment fragment) {
        return new FilePickerConfig(fragment);
    }

    public List<String> obtainData() {
        return dataList;
    }

    void saveData(List<String> list) {
        dataList = list;
    }
}
