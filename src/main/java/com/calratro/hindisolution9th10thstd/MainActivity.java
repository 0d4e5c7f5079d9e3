/*
 * Shows a home screen with a banner ad and an expandable list of Hindi textbook chapters, grouped
 * by class and book, and opens the chosen chapter's PDF. loadChapters fills two shared fields: an
 * ordered list of group titles, and a map from each title to its chapter entries. It must run
 * before the adapter is built from them. A child click looks up the group position in the title
 * list, uses that title to find the chapter list in the map, and passes the entry's asset path and
 * display name as intent extras to the PDF viewer activity.
 */
package com.calratro.hindisolution9th10thstd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import chapters.ChapterItem;
import chapters.ChapterListAdapter;

public class MainActivity extends AppCompatActivity {

    private MaxAdView bannerAd;
    private ExpandableListView chapterListView;
    private ChapterListAdapter chapterAdapter;
    /**
     * Group titles in display order. The adapter and the child click both turn a group position
     * into a title by indexing this list, so its order decides which chapters sit under which
     * heading.
     */
    private List<String> categoryNames;
    /**
     * Maps each title in categoryNames to that group's chapters, in child order. Every title must
     * have an entry, or the child click lookup returns null and throws.
     */
    private HashMap<String, List<ChapterItem>> chaptersByCategory;

    /**
     * Runs the default back handling first, then also calls finish so this activity closes on
     * back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assumes the theme provides an action bar. getSupportActionBar returns null when it does
        // not, and this call would then throw.
        getSupportActionBar().hide();

        bannerAd = findViewById(R.id.adsBanner);
        // No listener is attached to this banner, so a failed load here is not retried by this
        // activity.
        bannerAd.loadAd();

        chapterListView = findViewById(R.id.expListView);
        // Must run before the adapter is created on the next lines, because the adapter receives
        // categoryNames and chaptersByCategory, which are null until this call fills them.
        loadChapters();

        // Setup adapter with category names and chapters map
        chapterAdapter = new ChapterListAdapter(this, categoryNames, chaptersByCategory);
        chapterListView.setAdapter(chapterAdapter);

        // Setup listeners
        chapterListView.setOnGroupClickListener(new GroupClickListener());
        // The expand and collapse listeners have empty bodies, so they add no behaviour beyond the
        // list's own.
        chapterListView.setOnGroupExpandListener(new GroupExpandListener());
        chapterListView.setOnGroupCollapseListener(new GroupCollapseListener());
        chapterListView.setOnChildClickListener(new ChildClickListener());

    }

    /**
     * Opens the tapped chapter in PDFViwerActivity. Example: group 1, child 2 resolves to the
     * title at index 1, then the third entry of its list, whose path is "kshitiz9/kshitiz.3.pdf".
     */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // A single intent carries both extras. The two setClass calls target the same
            // activity, so the second only re-sets what the first set.
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), PDFViwerActivity.class)
                    .putExtra("filePath", chaptersByCategory.get(categoryNames.get(groupPosition)).get(childPosition).getFilePath());

            intent.setClass(getApplicationContext(), PDFViwerActivity.class)
                    .putExtra("fileDisplayName", chaptersByCategory.get(categoryNames.get(groupPosition)).get(childPosition).getDisplayName());

            startActivity(intent);


            // Returning false reports the click as not consumed by this listener, after the viewer
            // has already been started.
            return false;
        }
    }

    class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
        public void onGroupExpand(int groupPosition) {
        }
    }

    class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
        public void onGroupCollapse(int groupPosition) {
        }
    }

    /**
     * Returning false from onGroupClick leaves the tap to the list's default handling, which
     * expands or collapses the group.
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            return false;
        }
    }

    /**
     * Builds the five groups and their chapters from literals. Each entry pairs a path inside the
     * app's assets, which the viewer opens with fromAsset, with the title shown in the list.
     */
    private void loadChapters() {
        categoryNames = new ArrayList<>();
        chaptersByCategory = new HashMap<>();

        // Index order here is binding. Titles 0 to 4 are paired with the five chapter lists by
        // position at the end of this method.
        categoryNames.add("Class 9 - Kritika");
        categoryNames.add("Class 9 - Kshitiz");
        categoryNames.add("Class 9 - Sanchyan");
        categoryNames.add("Class 10 - Kritika");
        categoryNames.add("Class 10 - Kshitiz");


        // Group sizes are 5, 17, 6, 5 and 17. A child position is valid only below its group's
        // size.
        List<ChapterItem> kritikaChapters = new ArrayList<>();
        kritikaChapters.add(new ChapterItem("kritika9/kritika.1.pdf", "पाठ 1 - इस जल प्रलय में"));
        kritikaChapters.add(new ChapterItem("kritika9/kritika.2.pdf", "पाठ 2 - मेरे संग की औरतें"));
        kritikaChapters.add(new ChapterItem("kritika9/kritika.3.pdf", "\u092a\u093e\u0920 3 - \u0930\u0940\u0922\u093c \u0915\u0940 \u0939\u0921\u094d\u0921\u0940"));
        kritikaChapters.add(new ChapterItem("kritika9/kritika.4.pdf", "पाठ 4 - माटी वाली"));
        kritikaChapters.add(new ChapterItem("kritika9/kritika.5.pdf", "पाठ 5 - किस तरह आखिरकार मैं हिंदी में आया"));
        
        List<ChapterItem> kshitizChapters = new ArrayList<>();
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.1.pdf", "पाठ 1 - दो बैलों की कथा"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.2.pdf", "पाठ 2 - ल्हासा की ओर"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.3.pdf", "पाठ 3 - उपभोक्तावाद की संस्कृति"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.4.pdf", "पाठ 4 - साँवले सपनों की याद"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.5.pdf", "पाठ 5 - नाना साहब की पुत्री देवी"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.6.pdf", "पाठ 6 - प्रेमचंद के फटे जूते"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.7.pdf", "पाठ 7 - मेरे बचपन के दिन"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.8.pdf", "पाठ 8 - एक कुत्ता और एक मैना"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.9.pdf", "पाठ 9 - साखियाँ एवं सबद"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.10.pdf", "पाठ 10 - वाख"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.11.pdf", "पाठ 11- सवैये"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.12.pdf", "पाठ 12 - कैदी और कोकिला"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.13.pdf", "पाठ 13 - ग्राम श्री"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.14.pdf", "पाठ 14 - चंद्र गहना से लौटती बेर"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.15.pdf", "पाठ 15 - मेघ आए"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.16.pdf", "पाठ 16 - यमराज की दिशा"));
        kshitizChapters.add(new ChapterItem("kshitiz9/kshitiz.17.pdf", "पाठ 17 - बच्चे काम पर जा रहे हैं"));

        List<ChapterItem> sanchyanChapters = new ArrayList<>();
        sanchyanChapters.add(new ChapterItem("sanchyan9/sanchyan.1.pdf", "पाठ 1 - गिल्लू"));
        sanchyanChapters.add(new ChapterItem("sanchyan9/sanchyan.2.pdf", "पाठ 2 - स्मृति"));
        sanchyanChapters.add(new ChapterItem("sanchyan9/sanchyan.3.pdf", "पाठ 3 - कल्लू कुम्हार की उनाकोटी"));
        sanchyanChapters.add(new ChapterItem("sanchyan9/sanchyan.4.pdf", "पाठ 4 - मेरा छोटा-सा निजी पुस्तकालय"));
        sanchyanChapters.add(new ChapterItem("sanchyan9/sanchyan.5.pdf", "पाठ 5 - हामिद खाँ"));
        sanchyanChapters.add(new ChapterItem("sanchyan9/sanchyan.6.pdf", "पाठ 6 - दिये जल उठे"));

        List<ChapterItem> kritika10 = new ArrayList<>();
        kritika10.add(new ChapterItem("kritika10/kritika.1.pdf", "पाठ 1 - माता का आँचल"));
        kritika10.add(new ChapterItem("kritika10/kritika.2.pdf", "पाठ 2- जॉर्ज पंचम की नाक"));
        kritika10.add(new ChapterItem("kritika10/kritika.3.pdf", "\u092a\u093e\u0920 3- \u0938\u093e\u0928\u093e-\u0938\u093e\u0928\u093e \u0939\u093e\u0925 \u091c\u094b\u0921\u093c\u093f"));
        kritika10.add(new ChapterItem("kritika10/kritika.4.pdf", "पाठ 4- एही ठैयाँ झुलनी हेरानी हो रामा"));
        kritika10.add(new ChapterItem("kritika10/kritika.5.pdf", "पाठ 5- मैं क्यों लिखता हूँ?"));


        List<ChapterItem> kshitiz10 = new ArrayList<>();
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.1.pdf", "पाठ 1- पद"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.2.pdf", "पाठ 2- राम-लक्ष्मण-परशुराम संवाद"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.3.pdf", "पाठ 3- सवैया और कवित्त"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.4.pdf", "पाठ 4- आत्मकथ्य"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.5.pdf", "पाठ 5- उत्साह और अट नहीं रही"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.6.pdf", "पाठ 6- यह दंतुरहित मुस्कान और फसल"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.7.pdf", "पाठ 7- छाया मत छूना"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.8.pdf", "पाठ 8- कन्यादान"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.9.pdf", "पाठ 9- संगतकार"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.10.pdf", "पाठ 10- नेताजी का चश्मा"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.11.pdf", "पाठ 11- बालगोबिन भगत"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.12.pdf", "\u092a\u093e\u0920 12- \u0932\u0916\u0928\u0935\u0940 \u0905\u0902\u0926\u093e\u095b"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.13.pdf", "पाठ 13- मानवीय करुणा की दिव्या चमक"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.14.pdf", "पाठ 14- एक कहानी यह भी"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.15.pdf", "पाठ 15- स्त्री शिक्षा के विरोधी कुतर्कों का खंडन"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.16.pdf", "पाठ 16- नौबतखाने में इबादत"));
        kshitiz10.add(new ChapterItem("kshitiz10/kshitiz.17.pdf", "पाठ 17- संस्कृति"));

        // Add chapters for each category
        chaptersByCategory.put(categoryNames.get(0), kritikaChapters);
        // Keys are taken from categoryNames itself, so the map keys always equal the list entries
        // and a renamed title stays consistent.
        chaptersByCategory.put(categoryNames.get(1), kshitizChapters);
        chaptersByCategory.put(categoryNames.get(2), sanchyanChapters);
        chaptersByCategory.put(categoryNames.get(3), kritika10);
        chaptersByCategory.put(categoryNames.get(4), kshitiz10);

    }

}
