/*
 * Displays one article whose title, image id and up to three text parts come from static
 * CurrentArticle getters, with each part in its own card. A card is hidden when its part is null.
 * The preview image and the collapsing toolbar background both turn the image id into a drawable
 * named img_ plus the id. Once the cards are set, AdsManager loads a banner and, when part one or
 * two is shown, a native ad. The share button sends the title with an excerpt of part one, and the
 * run button opens a store page and then shows an interstitial.
 */
package com.PriraVik.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.PriraVik.wallpaper.constants.Data;
import com.PriraVik.wallpaper.database.DatabaseHelper;
import com.PriraVik.wallpaper.model.CurrentArticle;
import com.PriraVik.wallpaper.utils.AdsManager;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleActivity extends AppCompatActivity {

    private TextView mTitleTv, mContent_part_one, mContent_part_two, mContent_part_three;
    private BootstrapButton mRunAppBtn;
    private CardView card_part_one, card_part_two, card_part_three;
    private CircleImageView mPreviewImg;
    private CollapsingToolbarLayout mCollapseBackground;

    private DatabaseHelper mDBHelper;
    private AdView mAdView;
    private NativeExpressAdView mNativeExpressAdView;
    private AdsManager adsManager;

    private int dataCursorPosition;
    private CurrentArticle articleData;
    //data
    private String partOne = "", partTwo = "", partThree ="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.collapseActionView();
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBlack));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        initViews();

        adsManager = new AdsManager(ArticleActivity.this);

        //initial article data
        articleData = new CurrentArticle();

        //set data
        mTitleTv.setText(CurrentArticle.getArticleTitle());
        mPreviewImg.setImageResource(getImageDrawableId(CurrentArticle.getArticleImageId()));
        partOne = CurrentArticle.getArticlePartOne();
        // Only null is tested, so an empty string still shows its card with no text.
        if (partOne == null) {
            hideView(card_part_one);
        } else {
            mContent_part_one.setText(partOne);
            showView(card_part_one);
        }
        partTwo = CurrentArticle.getArticlePartTwo();
        if (partTwo == null) {
            hideView(card_part_two);
        } else {
            mContent_part_two.setText(partTwo);
            showView(card_part_two);
        }
        partThree = CurrentArticle.getArticlePartThree();
        if (partThree == null) {
            hideView(card_part_three);
        } else {
            mContent_part_three.setText(partThree);
            showView(card_part_three);
        }
        showView(mRunAppBtn);

        // The action bar title is read back from the title view, so it always matches the text set
        // above.
        getSupportActionBar().setTitle(mTitleTv.getText().toString());
        // Uses the same drawable lookup as the preview image, so the two always show the same img_
        // resource.
        mCollapseBackground.setBackgroundResource(getImageDrawableId(CurrentArticle.getArticleImageId()));

        // findViewById returns null when the layout has no view with that id, so the ad loads are
        // skipped rather than failing.
        if (mAdView != null) {
            adsManager.LoadAdsBannerWithInterstitial(mAdView);
        }

        // This must follow the card visibility code above. A native ad loads only when part one or
        // two is visible, so an article with only part three gets none.
        if (mNativeExpressAdView != null && (card_part_one.getVisibility() == View.VISIBLE || card_part_two.getVisibility() == View.VISIBLE)) {
            adsManager.LoadAdsNativeWithInterstitial(mNativeExpressAdView);
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // partOne keeps the value stored during onCreate, which may be null; articleShare
                // handles that case.
                articleShare(mTitleTv.getText().toString(), partOne);
            }
        });

        hideView(mRunAppBtn);
        mRunAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPackage(ArticleActivity.this);
                adsManager.ShowInterstitial();
            }
        });
    }

    private void initViews() {
        mPreviewImg = findViewById(R.id.card_article_preview_img);
        mTitleTv = findViewById(R.id.card_article_title_tv);
        mContent_part_one = findViewById(R.id.tv_part_one);
        mContent_part_two = findViewById(R.id.tv_part_two);
        mContent_part_three = findViewById(R.id.tv_part_three);
        mRunAppBtn = findViewById(R.id.run_app_btn);
        card_part_one = findViewById(R.id.card_part_one);
        card_part_two = findViewById(R.id.card_part_two);
        card_part_three = findViewById(R.id.card_part_three);
        mCollapseBackground = findViewById(R.id.toolbar_layout);
        mAdView = findViewById(R.id.adView);
        mNativeExpressAdView = findViewById(R.id.nativeView);
    }

    /**
     * getIdentifier looks the name up at runtime and returns 0 when nothing matches. For example,
     * an image id of 5 looks for drawable img_5.
     */
    private int getImageDrawableId(String imageId) {
        return getResources().getIdentifier("img_" + imageId, "drawable", getPackageName());
    }
    /**
     * Both helpers ignore null views. GONE also removes the view from layout, unlike INVISIBLE.
     */
    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
    private void articleShare(String title, String content) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // The excerpt is part one from index 10 onward and is used only when the part has at least
        // 30 characters. A 40-character part yields its last 30 characters; a shorter or null part
        // leaves just the three dots before the store link.
        share.putExtra(Intent.EXTRA_TEXT,
                "Read more about: " + title + "\n" +
                        ((content != null && content.length() >= 30) ? content.substring(10) : "") + "..." +
                        "\nRead more here: https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(share);

    }

    /**
     * Static, so any Context can open the store listing for Data.appPackageName. An empty name
     * does nothing.
     */
    public static void openPackage(Context context) {
        String urlParams = Data.appPackageName;
        if (!urlParams.equals("")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + urlParams));
            context.startActivity(intent);
        }
    }

}
