/*
 * Pins down FileUtils behaviour on files in a TemporaryFolder, which the rule creates fresh for
 * each test and deletes afterwards. Each test writes its own input with writeFile and then checks
 * reading, counting, copying, picking the newest or a random file, and deleting against that known
 * content, including what missing files and empty folders give.
 */
package com.elvelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeFileReplacesAndAppendAddsALine() throws Exception {
        File file = tmp.newFile("a.txt");
        FileUtils.writeFile(file, "old\nlines\n");
        FileUtils.writeFile(file, "first\n");
        FileUtils.append(file, "second");
        // The second writeFile replaces the two earlier lines rather than adding to them; append
        // puts "second" after "first\n", and readFile returns the lines with no trailing "\n".
        assertEquals("first\nsecond", FileUtils.readFile(file));
    }

    @Test
    public void readsLinesAndCountsThem() throws Exception {
        File file = tmp.newFile("b.txt");
        FileUtils.writeFile(file, "  one\r\ntwo\nthree  \n\n");
        // readFile drops the spaces around "one" and "three", removes the empty last line and
        // turns the "\r\n" into "\n".
        assertEquals("one\ntwo\nthree", FileUtils.readFile(file));
        assertEquals("three  ", FileUtils.readLineByNum(file, 2));
        assertNull(FileUtils.readLineByNum(file, 4));
        assertEquals(4, FileUtils.countLines(file));

        File missing = new File(tmp.getRoot(), "missing.txt");
        // A missing file gives "" from readFile and readLineByNum and 0 from countLines instead of
        // throwing; readLineByNum gives "" here but null past the end of a file that exists.
        assertEquals("", FileUtils.readFile(missing));
        assertEquals("", FileUtils.readLineByNum(missing, 0));
        assertEquals(0, FileUtils.countLines(missing));
    }

    @Test
    public void copyFileCreatesTheDestination() throws Exception {
        File source = tmp.newFile("src.txt");
        FileUtils.writeFile(source, "same text");
        File dest = new File(tmp.getRoot(), "dest.txt");
        FileUtils.copyFile(source, dest);
        assertEquals("same text", FileUtils.readFile(dest));
    }

    @Test
    public void picksTheNewestOrARandomFile() throws Exception {
        File folder = tmp.newFolder("pick");
        // A folder with no files gives null instead of throwing.
        assertNull(FileUtils.findLastModfFile(folder));
        File older = new File(folder, "older.txt");
        File newest = new File(folder, "newest.txt");
        File middle = new File(folder, "middle.txt");
        FileUtils.writeFile(older, "1");
        FileUtils.writeFile(newest, "2");
        FileUtils.writeFile(middle, "3");
        // The times are set after all three writes, so write order does not decide the result:
        // newest gets the largest value, 1300000000000 ms, although middle was written last.
        assertTrue(older.setLastModified(1000000000000L));
        assertTrue(newest.setLastModified(1300000000000L));
        assertTrue(middle.setLastModified(1200000000000L));
        assertEquals(newest, FileUtils.findLastModfFile(folder));
        // randomFile's choice is not fixed, so the test checks only that it is one of the three
        // files.
        assertTrue(Arrays.asList(older, newest, middle).contains(FileUtils.randomFile(folder)));
    }

    @Test
    public void clearFolderKeepsNonEmptySubfoldersAndDeleteDirectoryRemovesAll() throws Exception {
        File folder = tmp.newFolder("top");
        File file = new File(folder, "file.txt");
        File sub = new File(folder, "sub");
        File inner = new File(sub, "inner.txt");
        assertTrue(sub.mkdir());
        FileUtils.writeFile(file, "x");
        FileUtils.writeFile(inner, "y");

        // clearFolder deletes the plain file but leaves sub and inner.txt in place;
        // deleteDirectory then removes the whole tree and returns true.
        FileUtils.clearFolder(folder);
        assertFalse(file.exists());
        assertTrue(inner.exists());

        assertTrue(FileUtils.deleteDirectory(folder));
        assertFalse(folder.exists());
    }
}
