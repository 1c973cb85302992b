/*
 * Mutable name and byte size that the list rows and the comparators read.
 */
package app.model;

/**
 * A file as the lists show and sort it: its name and its size in bytes.
 */
public class FileItem {
    public String name;
    public long size;
}
