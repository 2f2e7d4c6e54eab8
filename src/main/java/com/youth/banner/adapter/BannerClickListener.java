/*
 * Handles clicks for two list adapters, chosen by which constructor built the listener: type 0 for
 * the banner, type 1 for the FAQ list. A banner click passes the item, position and view to
 * BannerAdapter.a. A FAQ click marks its row as selected, re-binds every row and loads that
 * question's page in the FAQ activity's web view.
 */
package com.youth.banner.adapter;

import app.devicelist.FaqAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.data.response.QuestionData;
import com.evvivo.audio.ui.base.BaseActivity;

import databinding.FaqBinding;

public final class BannerClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                BannerAdapter.a((BannerAdapter) adapter, item, position, view);
                return;
            // Any type other than 0 takes the FAQ path.
            default:
                FaqAdapter faqAdapter = (FaqAdapter) adapter;
                QuestionData questionData = (QuestionData) item;
                // With no listener, the click does nothing and the selection stays as it was.
                if (faqAdapter.listener != null) {
                    faqAdapter.selected = position;
                    // Re-binding every row lets both the previously selected row and the new one
                    // redraw with the new selected position.
                    faqAdapter.notifyDataSetChanged();
                    BaseActivity baseActivity = faqAdapter.listener.faqActivity;
                    ((FaqBinding) baseActivity.binding).contentWebView.loadUrl(questionData.getQuestionPage());
                    return;
                }
                return;
        }
    }

    public BannerClickListener(BannerAdapter bannerAdapter, Object item, int position) {
        this.type = 0;
        this.adapter = bannerAdapter;
        this.item = item;
        this.position = position;
    }

    /**
     * The parameter order differs from the banner constructor, so the compiler can tell the two
     * apart.
     */
    public BannerClickListener(FaqAdapter faqAdapter, int position, QuestionData questionData) {
        this.type = 1;
        this.adapter = faqAdapter;
        this.position = position;
        this.item = questionData;
    }
}
