// Stand-in for a listener type of the PDF view library, a renderer not rebuilt: page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    /** The page shown changed: page is zero-based, of pageCount pages. */
    void onPageChanged(int page, int pageCount);
}
