// Stand-in for a listener type of the PDF view library, a renderer not rebuilt: page scrolls.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {

    /** The view scrolled within page, by positionOffset of its height. */
    void onPageScrolled(int page, float positionOffset);
}
