// Stand-in for the PDF view library's listener types, which no registry here serves: page scrolls.
package v0;

public interface g_2 {

    /** The view scrolled within page, by positionOffset of its height or positionOffsetPx pixels. */
    void a(int page, float positionOffset, float positionOffsetPx);
}
