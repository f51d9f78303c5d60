/*
 * Shows a list of Article rows as items with a title and a preview image, where the image is a
 * drawable resource found by the name "img_" plus the article's image id. Tapping a preview copies
 * that article's fields into the static fields of CurrentArticle and then starts ArticleActivity.
 * A flag kept in the activity's private preferences alternates the clicks, so an interstitial is
 * shown on the first tap, skipped on the second, and so on.
 */
package com.PriraVik.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.PriraVik.wallpaper.ArticleActivity;
import com.PriraVik.wallpaper.R;
import com.PriraVik.wallpaper.model.Article;
import com.PriraVik.wallpaper.model.CurrentArticle;
import com.PriraVik.wallpaper.utils.AdsManager;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {


    private Context mContext;
    private List<Article> mArticle;
    private List<CurrentArticle> currentArticle;
    private AdsManager adsManager;


    public ArticleAdapter(Context mContext, List<Article> mArticle) {
        this.mContext = mContext;
        this.mArticle = mArticle;

        // One AdsManager per adapter; the interstitial is requested here so it can already be
        // loaded by the first click.
        this.adsManager = new AdsManager(this.mContext);
        this.adsManager.LoadInterstitial();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mArticleTitle;
        public ImageView mArticlePreview;

        public ViewHolder(View view) {
            super(view);
            mArticleTitle = view.findViewById(R.id.article_title);
            mArticlePreview = view.findViewById(R.id.article_preview);

        }


    }

    @Override
    public ArticleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_categories_list_item, parent, false);
        return new ArticleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.mArticleTitle.setText(mArticle.get(position).getTitle());

        // For example, an image id of "7" gives the resource name "img_7".
        String img_id_string = "img_" + (mArticle.get(position).getImg_id());

        // getIdentifier returns 0 when no drawable has this name.
        int img_id = mContext.getResources().getIdentifier(img_id_string, "drawable", mContext.getPackageName());

        holder.mArticlePreview.setImageResource(img_id);


        holder.mArticlePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArticleActivity.class);

                // These static fields must be set before the activity starts, since the intent
                // carries no extras.
                CurrentArticle.articleTitle = mArticle.get(position).getTitle();
                CurrentArticle.articleImageId = mArticle.get(position).getImg_id();
                CurrentArticle.articlePartOne = mArticle.get(position).getPart_one();
                CurrentArticle.articlePartTwo = mArticle.get(position).getPart_two();
                CurrentArticle.articlePartThree = mArticle.get(position).getPart_three();

                mContext.startActivity(intent);

                // The cast requires mContext to be an Activity; getPreferences uses a file private
                // to that activity, so the flag persists across clicks and restarts.
                SharedPreferences prefs = ((Activity) mContext).getPreferences(Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();


                // Show the interstitial on every other click
                boolean adShow = prefs.getBoolean("ad_shown", false);
                // Trace: the stored value starts false, so the first click shows the ad and stores
                // true; the second click stores false without an ad; the third shows it again.
                if (!adShow) {
                    adsManager.ShowInterstitial();
                    editor.putBoolean("ad_shown", true);
                    editor.commit();
                } else {
                    editor.putBoolean("ad_shown", false);
                    editor.commit();
                }
            }
        });
    }


    @Override
    public long getItemId(int position) {
        // The item id is the article's database id, not its position.
        return  mArticle.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return mArticle.size();

    }


}
