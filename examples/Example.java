/*
 * One short example of the library, run against the stand-in media server (see README):
 * adds the ids given after a file name, prints the list and showLikes, and writes the list to
 * that file.
 */
import com.elvelor.utils.Client;
import com.elvelor.utils.FileUtils;

import java.io.File;
import java.util.List;

/**
 * args[0] is the output file and every later argument is a media id, added in order; run with no
 * arguments, args[0] throws ArrayIndexOutOfBoundsException.
 */
public class Example {
    public static void main(String[] args) {
        File file = new File(args[0]);
        Client client = new Client();
        for (int i = 1; i < args.length; i++) {
            client.addMedia(args[i]);
        }
        List<String> media = client.getMedia();
        System.out.println("getMedia: " + media);
        System.out.println("showLikes: " + client.showLikes());
        // getMedia gives null when the server can't be reached, as ClientTest asserts; exiting
        // with status 1 here keeps String.join from throwing NullPointerException on null.
        if (media == null) {
            System.exit(1);
        }
        FileUtils.writeFile(file, String.join("\n", media) + "\n");
        System.out.println("countLines: " + FileUtils.countLines(file));
        System.out.println("readFile:\n" + FileUtils.readFile(file));
    }
}
