/*
 * Checks the article screen under Robolectric: what it shows for the article tapped in the main
 * list, how an empty or null part changes which cards are visible, and the text its share button
 * sends. Article content comes from the static fields of CurrentArticle, so each test sets those
 * fields, or taps a list row that sets them, before it opens the activity.
 */
package com.PriraVik.wallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.PriraVik.wallpaper.model.CurrentArticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    /**
     * Runs the activity through its full start-up with the given intent; a null intent is enough
     * whenever the content has already been put into CurrentArticle.
     */
    private static ArticleActivity open(Intent intent) {
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    private static boolean shown(ArticleActivity article, int id) {
        return article.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Sets only the first part, taps the floating action button and returns the text of the
     * ACTION_SEND intent it starts; the other CurrentArticle fields keep whatever earlier code
     * left in them.
     */
    private static String share(String partOne) {
        CurrentArticle.articlePartOne = partOne;
        ArticleActivity article = open(null);
        article.findViewById(R.id.fab).performClick();
        Intent send = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsTappedArticleAndHidesNullPartAndRunButton() {
        MainActivity main = MainActivityTest.startMain();
        // Row 1 is the article titled "Fitting the screen", whose third part is null in the
        // bundled data.
        ArticleActivity article = open(MainActivityTest.tapPreview(main, 1));
        assertEquals("Fitting the screen", ((TextView) article.findViewById(R.id.card_article_title_tv)).getText().toString());
        assertEquals("Fitting the screen", article.getSupportActionBar().getTitle().toString());
        assertEquals(CurrentArticle.getArticlePartTwo(), ((TextView) article.findViewById(R.id.tv_part_two)).getText().toString());
        assertTrue(shown(article, R.id.card_part_one));
        assertTrue(shown(article, R.id.card_part_two));
        assertFalse(shown(article, R.id.card_part_three));
        assertFalse(shown(article, R.id.run_app_btn));
        // Calling openPackage directly for this article starts no activity.
        ArticleActivity.openPackage(article);
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    @Test
    public void emptyPartStillShowsItsCard() {
        // An empty string is not treated like null: the card stays visible.
        CurrentArticle.articlePartThree = "";
        assertTrue(shown(open(null), R.id.card_part_three));
    }

    @Test
    public void shareSendsTitleExcerptAndStoreLink() {
        CurrentArticle.articleTitle = "Colours";
        // The 30-character part yields the excerpt from index 10 to its end, which is 20
        // characters, followed by "..."; one character shorter, or null, leaves only "..." between
        // the title line and the link line.
        String text = share("0123456789abcdefghijklmnopqrst");
        assertEquals("Read more about: Colours\nabcdefghijklmnopqrst..."
                + "\nRead more here: https://play.google.com/store/apps/details?id=com.PriraVik.wallpaper", text);
        assertTrue(share("0123456789abcdefghijklmnopqrs").contains("\n...\n"));
        assertTrue(share(null).contains("\n...\n"));
    }
}
