// Stand-in for AndroidFilePicker (me.rosuh.filepicker), written from the app's calls.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files of the root folder (the custom root path for STORAGE_CUSTOM_ROOT_PATH, else
 * external storage; the system property filepicker.root, when set, stands for either) in a
 * multiple-choice dialog. 确定 keeps the chosen absolute paths for obtainData() and reports
 * RESULT_OK to the fragment's onActivityResult; 取消 reports RESULT_CANCELED.
 */
public class FilePickerConfig {

    private final Fragment mFragment;
    private String mStorageName = "";
    private String mStorageType = "STORAGE_EXTERNAL_STORAGE";
    private String mCustomRootPath;

    FilePickerConfig(Fragment fragment) {
        mFragment = fragment;
    }

    public FilePickerConfig storageType(String volumeName, String storageType) {
        mStorageName = volumeName;
        mStorageType = storageType;
        return this;
    }

    public FilePickerConfig setCustomRootPath(String path) {
        mCustomRootPath = path;
        return this;
    }

    public void forResult(final int requestCode) {
        File root = "STORAGE_CUSTOM_ROOT_PATH".equals(mStorageType)
                ? new File(mCustomRootPath) : Environment.getExternalStorageDirectory();
        root = new File(System.getProperty("filepicker.root", root.getPath()));
        // Only plain files directly in the root are offered. The library's picker also lets the
        // user open folders.
        File[] found = root.listFiles(File::isFile);
        final File[] files = found == null ? new File[0] : found;
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        final boolean[] checked = new boolean[files.length];
        new AlertDialog.Builder(mFragment.requireContext())
                .setTitle(mStorageName)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < files.length; i++) {
                        if (checked[i]) {
                            paths.add(files[i].getAbsolutePath());
                        }
                    }
                    FilePickerManager.INSTANCE.saveData(paths);
                    mFragment.onActivityResult(requestCode, Activity.RESULT_OK, null);
                })
                .setNegativeButton("取消", (dialog, which) ->
                        mFragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null))
                .show();
    }
}
