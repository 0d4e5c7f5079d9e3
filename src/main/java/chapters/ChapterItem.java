package chapters;

/**
 * One chapter: the PDF asset path it opens and the name the list shows.
 */
public class ChapterItem {

    private final String filePath;
    private final String displayName;

    public ChapterItem(String filePath, String displayName) {
        this.filePath = filePath;
        this.displayName = displayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDisplayName() {
        return displayName;
    }
}
