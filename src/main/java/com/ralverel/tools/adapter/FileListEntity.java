/*
 * Plain mutable record of a named entry with parallel url and name arrays.
 */
package com.ralverel.tools.adapter;

public class FileListEntity {
    public String name;
    public String key;
    public int type = 0;
    public String[] urls;
    public String[] names;
    public String downloadPath;
}
