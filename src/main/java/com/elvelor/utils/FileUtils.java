/*
 * Static helpers for files and folders: picking the newest or a random entry of a folder, reading
 * a whole file, one line or a line count, and writing, appending, copying or deleting. Most
 * methods catch every exception and fall back to a default such as null, an empty string or zero,
 * while copyFile passes IOException on. Readers go line by line and close in finally.
 */
package com.elvelor.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.Random;

public class FileUtils {
    /**
     * Only a strictly newer lastModified replaces the current pick, so ties keep the earlier
     * entry; times 5, 9, 9 select the second. A null listing or an empty folder yields null.
     */
    public static File findLastModfFile(File folder) {
        try {
            File[] files = folder.listFiles();
            if (files.length == 0) {
                return null;
            }
            File last = files[0];
            for (int i = 1; i < files.length; i++) {
                if (last.lastModified() < files[i].lastModified()) {
                    last = files[i];
                }
            }
            return last;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws on an empty folder, because nextInt(0) rejects a zero bound, and on a null listing;
     * subdirectories can be picked too.
     */
    public static File randomFile(File folder) {
        Random ran = new Random();
        File[] files = folder.listFiles();
        int i = ran.nextInt(files.length);
        return files[i];
    }

    /**
     * Deletes only direct children; a non-empty subdirectory stays because File.delete fails on
     * it, and every failure is ignored.
     */
    public static void clearFolder(File folder) {
        try {
            for (File file : folder.listFiles())
                file.delete();
        } catch (Exception e) {
        }
    }

    public static void writeFile(File file, String str) {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.write(str);
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If the FileWriter cannot be opened, writer stays null, and the NullPointerException
            // from close is caught and printed.
            try {
                writer.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static String readFile(File file) {
        BufferedReader inR = null;
        StringBuilder sb = new StringBuilder();
        try {
            inR = new BufferedReader(new FileReader(file));
            String aux = null;
            while ((aux = inR.readLine()) != null) {
                // Each line gets a newline, and trim later drops the last one along with leading
                // and trailing whitespace; after a read error the text read so far is returned.
                sb.append(aux);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inR.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return sb.toString().trim();
    }


    /**
     * Lines count from 0, so passing 2 returns the third line.
     */
    public static String readLineByNum(File file, int line) {
        BufferedReader inR = null;
        try {
            inR = new BufferedReader(new FileReader(file));
            String aux = null;
            int count = 0;
            while ((aux = inR.readLine()) != null) {
                if (count == line) {
                    return aux;
                }
                count++;
            }
            // the requested line lies past the end of the file
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inR.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Reached only after an exception, so an error gives an empty string while a short file
        // gives null.
        return "";
    }

    public static int countLines(File file) {
        BufferedReader inR = null;
        try {
            inR = new BufferedReader(new FileReader(file));
            String aux = null;
            int count = 0;
            while ((aux = inR.readLine()) != null) {
                count++;
            }
            // An empty file and an unreadable file both come out as 0.
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inR.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return 0;
    }

    public static void copyFile(File sourceFile, File destFile)
            throws IOException {
        System.out.println("copy: " + sourceFile + " to " + destFile);
        FileChannel source = null;
        FileChannel destination = null;

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            // Copies source.size() bytes from position 0; FileOutputStream opens without append,
            // so an existing destination is truncated first.
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Empties subdirectories depth first so each can be removed; the result reports only whether
     * path itself was deleted, and a missing path gives false.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        return (path.delete());
    }
    
    public static void append(File file, String msg) {
    	try {
        	// Opens in append mode with UTF-8, creating the file if absent, and adds a newline
        	// after msg.
        	Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
        	out.append(msg+"\n");
        	out.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
}
