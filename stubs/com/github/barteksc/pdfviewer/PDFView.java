// Stand-in for the PDF view library, a renderer that is not rebuilt: it draws nothing. Loading
// opens the PDF asset with PDFBox, with the password given, and reports the default page and the
// real page count to the page-change listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    private OnPageScrollListener scrollListener;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A display setting: nothing is drawn here. */
    public void Z(boolean bestQuality) {
    }

    /** Called on each page scroll to draw what is in view: nothing is drawn here. */
    public void B() {
    }

    /** Starts configuring a load of the PDF asset at assetName. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollListener != null) {
            scrollListener.onPageScrolled(currentPage, getHeight() > 0 ? (float) top / getHeight() : 0f);
        }
    }

    public class Configurator {

        private final String assetName;
        private int defaultPage;
        private OnPageChangeListener pageChangeListener;
        private OnPageScrollListener pageScrollListener;
        private String password;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /** Display and touch settings: nothing is drawn here. */
        public Configurator enableSwipe(boolean enabled) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enabled) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enabled) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enabled) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            this.pageScrollListener = listener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** Loads the document on the main thread after this call, as a real load ends later. */
        public void load() {
            scrollListener = pageScrollListener;
            new Handler(Looper.getMainLooper()).post(() -> {
                int pageCount;
                try (InputStream in = getContext().getAssets().open(assetName);
                     PDDocument document = PDDocument.load(in, password)) {
                    pageCount = document.getNumberOfPages();
                } catch (IOException e) {
                    Log.e("PDFView", "Cannot load " + assetName, e);
                    return;
                }
                currentPage = Math.min(defaultPage, pageCount - 1);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(currentPage, pageCount);
                }
            });
        }
    }
}
