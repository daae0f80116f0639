/*
 * Plain data holder: its public mutable fields are filled once by the constructor, with no checks
 * or defaults.
 */
package unnamed;

/**
 * One text-layout preset: how many texts the template shows and, for each, its text, size in sp,
 * colour, position on the 1242-wide reference canvas and font asset path.
 */
public class LayoutInfo {
    public int textCount;
    public String firstText;
    public int firstTextSize;
    /**
     * The editor tests pass colour strings through Color.parseColor, so they must be in a form it
     * accepts, such as #RRGGBB.
     */
    public String firstTextColor;
    /**
     * The editor tests expect each margin to be X or Y times screen width / 1242 in integer
     * arithmetic; for example, 621 on a 1080-px screen gives 540.
     */
    public int firstTextX;
    public int firstTextY;
    public String firstFont;
    public String secondText;
    public int secondTextSize;
    public String secondTextColor;
    public int secondTextX;
    public int secondTextY;
    public String secondFont;

    /**
     * Arguments follow field order, first text then second; many neighbouring parameters share a
     * type, so swapped values still compile.
     */
    public LayoutInfo(int textCount, String firstText, int firstTextSize, String firstTextColor,
                      int firstTextX, int firstTextY, String firstFont, String secondText,
                      int secondTextSize, String secondTextColor, int secondTextX, int secondTextY,
                      String secondFont) {
        this.textCount = textCount;
        this.firstText = firstText;
        this.firstTextSize = firstTextSize;
        this.firstTextColor = firstTextColor;
        this.firstTextX = firstTextX;
        this.firstTextY = firstTextY;
        this.firstFont = firstFont;
        this.secondText = secondText;
        this.secondTextSize = secondTextSize;
        this.secondTextColor = secondTextColor;
        this.secondTextX = secondTextX;
        this.secondTextY = secondTextY;
        this.secondFont = secondFont;
    }
}
