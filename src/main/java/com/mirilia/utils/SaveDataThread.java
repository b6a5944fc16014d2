/*
 * Background thread that copies the app's data directory, the parent of its files folder, into
 * Download/<package name> on external storage. The copy goes through MainUtils.copyDir2Dst, which
 * skips entries named lib. Errors are logged and the thread ends.
 */
package com.mirilia.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

class SaveDataThread extends Thread {

    final Context context;

    SaveDataThread(Context cc) {
        context = cc;
    }

    @Override
    public void run() {
        super.run();
        try {
            final String src_path = context.getFilesDir().getParent();
            // the storage state is queried but the copy runs either way
            Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            try {
                MainUtils.copyDir2Dst(context, src_path, Environment.getExternalStorageDirectory() + File.separator + MainUtils.SAVE_DATA_PATH + File.separator + context.getPackageName());
            } catch (Exception e) {
                Log.e("xyz", e.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
