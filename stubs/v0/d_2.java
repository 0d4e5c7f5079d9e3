// Stand-in for the PDF view library's listener types, which no registry here serves: page changes.
package v0;

public interface d_2 {

    /** The page shown changed: page is zero-based, of pageCount pages. */
    void b(int page, int pageCount);
}
