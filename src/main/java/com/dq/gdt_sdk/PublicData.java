/*
 * Shared static download state: the subfolder name for downloaded files and the list of generated
 * file names.
 */
package com.dq.gdt_sdk;

import java.util.ArrayList;
import java.util.List;

public class PublicData {
    //已下载的文件名列表
    public static List<String> LOST_APK_DOWNLOAD = new ArrayList<String>();

    //下载目录名称
    public static String STR_LOAD_FILE = "GDTDOWNLOAD";

}
