/*
 * Gathers static helpers for files and assets: free-space checks, asset streams and descriptors, a
 * zip header size reader, copies of asset trees or streams to disk, and creating and appending to
 * text files. writeTxtToFile relies on makeFile, which relies on makeDirectory. The static
 * mContext is overwritten by init and the asset helpers, and getSdcardAvailableSize reads it for
 * its log line. Most failures are logged and turned into null, 0, false or a plain return.
 */
package com.valbezo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

public class FileUtils {
    private static final String TAG = "FileUtils_xyz";
    public static String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Holds the last context passed to init, getAssetsBeCopyDataSize, getAssetsFileInputStream or
     * getAssetFileDescriptor.
     */
    private static Context mContext;
    public static boolean canShowLog = true;

    public static void init(Context context) {
        mContext = context;
    }

    public static boolean exist_file(String file_path){
        File file = new File(file_path);
        return file.exists();
    }

    /**
     * 获取 sdcard 剩余空间 大小
     * @return
     */
    public static long getSdcardAvailableSize(){
        StatFs statFs =
                new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();//每个区块占字节数
        long availableBlocks = statFs.getAvailableBlocksLong();//获取可用区块数量
        // Free bytes are block size times available blocks, in long arithmetic: 250,000 blocks of
        // 4,096 bytes give 1,024,000,000 bytes, and the log line formats this with mContext.
        long sizeInBytes = blockSize * availableBlocks;
        FileUtils.showLog(TAG, "Sdcard 剩余空间 : " + Formatter.formatFileSize(mContext,sizeInBytes));
        return sizeInBytes;
    }

    /**
     * 获取将要拷贝的 assets 数据大小 (目前总是返回 0)
     * @param context
     * @param pack_name
     * @return
     */
    public static long getAssetsBeCopyDataSize(Context context,String pack_name){
        mContext = context;

        // The stream is opened only to be closed again; a missing asset is logged by
        // getAssetsFileInputStream and comes back as null, which the check skips.
        InputStream inputStream = FileUtils.getAssetsFileInputStream(context,pack_name);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (pack_name.endsWith(".save")){
            return 0;
        }

        return 0;
    }

    /**
     * 安卓二级动态库 存放路径
     * @param context
     * @param name
     * @return
     */
    public static String get_so_path(Context context, String name) {
        String nativeLibraryDir = null;
        ApplicationInfo ai = context.getApplicationInfo();
        try {
            // The field is read by reflection first; any failure falls back to the public
            // ApplicationInfo field, and a null value falls back to the /data/data/<package>/lib
            // path below.
            Field field = ai.getClass().getDeclaredField("nativeLibraryDir");
            nativeLibraryDir = (String) field.get(ai);
        } catch (Exception e) {
            nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        }
        if (nativeLibraryDir == null) {
            nativeLibraryDir = "/data/data/" + context.getPackageName() + "/lib";
        }
        // A directory /x/lib and the name libgame.so give /x/lib/libgame.so; whether that file
        // exists is not checked.
        return nativeLibraryDir + File.separator + name;
    }

    /**
     * 获取 zip 压缩包 解压后的 大小
     * @param inputStream
     * @return
     * @throws Exception
     */
    public static long getZipFileUncompressSize(InputStream inputStream) throws Exception {
        // A zip local file header starts with P and K; anything else closes the stream and throws
        // an Exception to the caller.
        byte[] buffer = new byte[2];
        try {
            inputStream.read(buffer);
            String file_type = new String(buffer, 0, 2);
            if (!file_type.equals("PK")) {
                inputStream.close();
                throw new Exception("这个文件不是有效的 zip 压缩包");
            }
            int zip_header_size = 20;
            // Discards the 20 bytes after the signature so the next read starts at offset 22.
            buffer = new byte[zip_header_size];
            // 跳过前面的 无用字节
            inputStream.read(buffer);

            // 读取未压缩的长度 (local file header offset 22, 4 bytes little-endian)
            byte[] int_buffer = new byte[4];
            inputStream.read(int_buffer);
            // The bytes are combined little-endian, with byte i weighted by 256 to the power i:
            // hex bytes 10 27 00 00 give 16 + 39 × 256 = 10,000.
            int int_s = (int_buffer[1] & 0xff) * 16 * 16;
            int_s += (int_buffer[2] & 0xff) * 16 * 16 * 16 * 16;
            int_s += (int_buffer[3] & 0xff) * 16 * 16 * 16 * 16 * 16 * 16;
            return (int_buffer[0] & 0xff) + int_s;
        } catch (IOException e) {
            inputStream.close();
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * assets 中的压缩包文件 的数据流
     * @param context
     * @param pack_file
     * @return
     */
    public static InputStream getAssetsFileInputStream(Context context,String pack_file) {
        mContext = context;
        AssetManager am = mContext.getAssets();
        InputStream inputStream = null;
        try {
            // Returns null on failure, so callers must null-check the result; a returned stream is
            // the caller's to close.
            inputStream = am.open(pack_file);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, pack_file + " not found...");
        }
        return inputStream;
    }

    public static AssetFileDescriptor getAssetFileDescriptor(Context context,String filePath){
        mContext = context;
        AssetManager assetManager = mContext.getAssets();
        AssetFileDescriptor assetFileDescriptor = null;

        try {
            assetFileDescriptor = assetManager.openFd(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }


        return assetFileDescriptor;
    }

    public static void writeTxtToFile(String strContent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFile(filePath, fileName);

        // Path and name are joined with no separator, so filePath must end with one: /sdcard/log/
        // and a.txt give /sdcard/log/a.txt.
        String strFilePath = filePath + fileName;
        try {
            File file = new File(strFilePath);
            // makeDirectory creates only the last path level, so mkdirs here builds the whole
            // parent chain when makeFile could not create the file.
            if (!file.exists()) {
                MainUtils.show_log("FileUtils_xyz","创建文件: " + strFilePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Seeking to the current length makes each call append, and mode rwd writes the
            // content synchronously to storage.
            try (RandomAccessFile raf = new RandomAccessFile(file, "rwd")) {
                raf.seek(file.length());
                raf.write(strContent.getBytes("utf8"));
            }
        } catch (IOException e){
            e.printStackTrace();
            MainUtils.show_log("FileUtils_xyz", "写入错误: " + e.toString());
        }
    }

    //生成文件
    public static File makeFile(String filePath, String fileName) {

        File file = null;
        //如果文件夹不存在则先创建文件夹
        makeDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            MainUtils.show_log("FileUtils_xyz","生成文件错误: " + e.toString());
        }
        // The File is returned even when creation failed, so the file it names need not exist.
        return file;
    }

    //生成文件夹
    public static void makeDirectory(String filePath) {

        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the final level and does nothing if the parent is missing.
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainUtils.show_log("FileUtils_xyz","生成文件夹错误: " + e.toString());
        }
    }

    /**
     * Reads the whole file as UTF-8 into an array sized from file.length(); any exception yields
     * the text file path not find instead.
     */
    private String read_file_content(String file_path){
        String result;
        try{
            File file = new File(file_path);
            byte[] content = new byte[(int)file.length()];
            FileInputStream fin = new FileInputStream(file);
            fin.read(content);
            fin.close();
            result = new String(content,"UTF-8");
        }catch(Exception e){
            e.printStackTrace();
            result = "file path not find";
        }

        return result;
    }

    /**
     * copy assets 中的文件或文件夹到目标路径
     * @param context
     * @param src_path
     * @param dst_path
     * @return
     */
    public static boolean copyFilesFassets(Context context, String src_path, String dst_path) {
        try {
            Log.e(TAG,"src path : " + src_path);
            Log.e(TAG,"dst path : " + dst_path);
            String fileNames[] = context.getAssets().list(src_path);//获取assets目录下的所有文件及目录名
            // A non-empty list from AssetManager means a directory; an empty one is treated as a
            // file.
            if (fileNames.length > 0) {//如果是目录
                File file = new File(dst_path);
                file.mkdirs();//创建目标文件夹
                for (String fileName : fileNames) {
                    // The results of the recursive calls are not combined, so only an exception at
                    // this level makes the return value false.
                    copyFilesFassets(context, src_path + File.separator + fileName, dst_path + File.separator + fileName);
                }
            } else {//如果是文件
                try (InputStream is = context.getAssets().open(src_path);
                     FileOutputStream fos = new FileOutputStream(new File(dst_path))) {
                    byte[] buffer = new byte[1024 * 1024 * 4];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                        fos.flush();//刷新缓冲区
                    }
                    fos.flush();//刷新缓冲区
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void save_input_stream_2_file(InputStream inputStream,String file_path){
        // Closes the caller's stream when done; FileOutputStream truncates any existing file at
        // file_path first.
        try (InputStream in = inputStream; FileOutputStream fileOutputStream = new FileOutputStream(file_path)) {
            int read_len = 0;
            byte[] buffer = new byte[1024*1024*2];
            // Stops on 0 or -1; both streams are closed when it ends, also on an error.
            while ((read_len = in.read(buffer)) > 0){
                fileOutputStream.write(buffer,0,read_len);
                fileOutputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void showLog(String tag, String str){
        if (canShowLog){
            // Appends _xyz to the tag, so passing TAG logs under FileUtils_xyz_xyz.
            Log.e(tag + "_xyz", str);
        }
    }

    // 反转 int 的字节顺序
    public static int yiwei(int a){
        // Shifts the low byte of a into b four times: 0x12345678 becomes 0x78563412.
        int b = 0, i = 4;
        for (int j = 0; j < i; j++) {
            b = (b<<8) + (a & 0xff);
            a >>= 8;
        }
        return b;
    }
}
