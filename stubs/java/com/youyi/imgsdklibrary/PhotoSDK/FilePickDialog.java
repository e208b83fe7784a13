// Stand-in for the maker's picker libraries (com.youyi.imgsdklibrary, com.youyi.yyfilepickerlibrary): the one
// dialog both pickers show. It lists the files with the given extensions under the given shared folders
// (newest first) and lets the user tick up to max of them. OK answers (true, paths); cancel, back or
// closing answers (false, empty list).
package com.youyi.imgsdklibrary.PhotoSDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FilePickDialog {

    public interface OnPicked {
        void result(boolean isOk, String message, List<String> paths);
    }

    /**
     * @param folders    shared folder names for Environment.getExternalStoragePublicDirectory
     * @param extensions lower-case extensions without the dot
     */
    public static void show(final Context context, String title, String[] folders, String[] extensions,
                            final int max, final OnPicked onPicked) {
        final List<File> files = new ArrayList<>();
        for (String folder : folders) {
            collect(Environment.getExternalStoragePublicDirectory(folder), extensions, files);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        final boolean[] checked = new boolean[files.size()];
        final boolean[] answered = {false};

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton("取消", null);
        if (files.isEmpty()) {
            builder.setMessage("没有找到文件");
        } else {
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    int count = 0;
                    for (boolean c : checked) {
                        if (c) count++;
                    }
                    if (isChecked && count > max) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        Toast.makeText(context, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
                    }
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    answered[0] = true;
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) paths.add(files.get(i).getAbsolutePath());
                    }
                    onPicked.result(true, "已选择" + paths.size() + "个", paths);
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!answered[0]) {
                    answered[0] = true;
                    onPicked.result(false, "取消选择", new ArrayList<String>());
                }
            }
        });
        dialog.show();
    }

    private static void collect(File dir, String[] extensions, List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, extensions, out);
            } else {
                for (String extension : extensions) {
                    if (name.endsWith("." + extension)) {
                        out.add(file);
                        break;
                    }
                }
            }
        }
    }
}
